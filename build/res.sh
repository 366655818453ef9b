#!/usr/bin/env bash
# Links src/main/res with the libraries' res (unpacked by build/libs.sh) through Debian's aapt 10, which
# makes com.garrobex.aidate.R, an R class for each library package, and the resource package that
# Robolectric loads (target/app-resources.ap_, named in the generated test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
L=target/libs
gen=target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
args=(-S src/main/res)
pkgs=()
for d in "$L"/res/*; do
  n=$(basename "$d")
  args+=(-S "$d")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$L/manifest/$n.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F target/app-resources.ap_
python3 build/lstar.py "$gen"
conf=target/generated-test-resources/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/app-resources.ap_
android_custom_package=com.garrobex.aidate
PROPS
echo "R classes in $gen"
