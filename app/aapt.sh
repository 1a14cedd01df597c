#!/bin/bash
# Builds R.java (for the app, the SDK and every AAR that reads its own R) and the resource
# package with Debian's aapt, and writes Robolectric's test_config.properties pointing at them.
set -e
main="$1"; libs="$2"; target="$3"
framework=/usr/share/android-framework-res/framework-res.apk
rdir="$target/generated-sources/r"
rm -rf "$rdir"; mkdir -p "$rdir" "$target/test-config/com/android/tools"
res_args=(-S "$main/res")
for d in "$libs"/aar-res/*/res; do
  res_args+=(-S "$d")
done
extra=com.ixrevan.sns
while read -r p; do
  [ -n "$p" ] && extra="$extra:$p"
done < "$libs/aar-packages.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$rdir" -F "$target/resources.ap_"
mkdir -p "$target/assets"
cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=io.vnx.app
PROPS
