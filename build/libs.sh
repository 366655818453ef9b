#!/usr/bin/env bash
# Unpacks the AARs that build/libs.xml fetched: each one's classes (and libs/*.jar) into one jar that the
# app compiles and runs against, and each one's res/ and manifest for aapt (build/res.sh).
# Debian's aapt is version 10 and links against API 29, so the copied library res gets the edits it needs:
# ids declared where first named, no format on android: attrs in declare-styleable, <id> tags as
# <item type="id">, no android:lStar (API 31), and no resource folders for API 30 and later.
set -euo pipefail
T=$1
rm -rf "$T/classes" "$T/res" "$T/manifest" "$T/unpacked"
mkdir -p "$T/classes" "$T/res" "$T/manifest" "$T/unpacked"
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d="$T/unpacked/$n"
  mkdir -p "$d"
  (cd "$d" && unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
  (cd "$T/classes" && unzip -q -o "$d/classes.jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.version' 'module-info.class' 'META-INF/versions/*' || [ $? = 11 ])
  for j in "$d"/libs/*.jar; do [ -e "$j" ] && (cd "$T/classes" && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' || [ $? = 11 ]); done
  cp "$d/AndroidManifest.xml" "$T/manifest/$n.xml"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$T/res/$n"
  fi
done
# aapt 10 edits
find "$T/res" -maxdepth 2 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -prune -exec rm -rf {} +
find "$T/res" -maxdepth 2 -type d -regex '.*-v3[0-9]' -exec rm -rf {} + 2>/dev/null || true
find "$T/res" -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
find "$T/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/<attr (name="android:[A-Za-z]+") format="[^"]*"/<attr \1/g' \
  -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' \
  -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' \
  -e '/android:lStar/d'
(cd "$T/classes" && jar cf "$T/android-libraries.jar" .)
