#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar: its classes go to target/classes, its res and
# manifest package to aapt (androidx's classes alone: their res clash with the support library's),
# which writes R.java for the app and each library and the resource apk that Robolectric loads,
# named in test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
rm -rf $out/aar-x $out/generated-sources/r
mkdir -p $out/aar-x $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=() packages=()
for aar in $out/aar/*.aar; do
    dir=$out/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $out/classes; fi
    case $(basename "$aar") in androidx.*) continue ;; esac
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $out/generated-sources/r -F $out/resources.apk
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.apk
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.pelrivio.strowman.new_.wallpaper
PROPS
