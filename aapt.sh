#!/usr/bin/env bash
# Unzips the support library's AARs, puts their classes where javac and surefire see them, and has
# aapt make R and the resources apk that Robolectric reads, from the app's and the AARs' resources.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
target=$1
aar=$target/aar
res=()
pkgs=()
for scope in main test; do
    classes=$target/classes
    if [ $scope = test ]; then classes=$aar/test-classes; fi
    mkdir -p "$classes"
    for f in "$aar/$scope"/*.aar; do
        d=$aar/unzipped/$(basename "$f" .aar)
        rm -rf "$d" && mkdir -p "$d"
        unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -qo "$j" -d "$classes" -x 'META-INF/*'; fi
        done
        if [ $scope = main ]; then
            if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
            pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
        fi
    done
done
manifest=$root/src/main/AndroidManifest.xml
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$root/src/main/res" "${res[@]}" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
config=$aar/test-classes/com/android/tools
mkdir -p "$config"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.nbt.battery.keeper\n' \
    "$manifest" "$target/resources.ap_" > "$config/test_config.properties"
