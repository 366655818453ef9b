#!/usr/bin/env bash
# Lays out the sources that the build compiles: every file under src/main/java except those on README.md's
# left-out list (its lines "- `src/main/java/...` reason"; a path that ends in / leaves out the folder),
# as links in target/app-src.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/app-src
rm -rf "$out" && mkdir -p "$out"
sed -n '/^## Left out of the build/,/^## [^L]/p' README.md | sed -n 's/^- `\(src\/main\/java\/[^`]*\)`.*/\1/p' > target/left-out.txt
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort |
  awk 'FILENAME != "-" { if ($0 ~ /\/$/) dirs[$0]; else files[$0]; next }
       { if ($0 in files) next; for (d in dirs) if (index($0, d) == 1) next; print }' target/left-out.txt - |
  while read -r f; do
    rel=${f#src/main/java/}
    mkdir -p "$out/$(dirname "$rel")"
    ln -s "$(pwd)/$f" "$out/$rel"
  done
echo "$(find "$out" -type l | wc -l) source files compiled, $(wc -l < target/left-out.txt) left-out entries"
