#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1/aar (classes into $1/classes), compiles their
# resources and src/main/res with aapt2, and links them into $1/app.ap_ (the apk Robolectric reads)
# and the R classes in $1/generated-sources/r. $2 is the framework's resource apk.
set -euo pipefail
out=$1
framework=$2
cd "$(dirname "$0")"
mkdir -p "$out/classes" "$out/aar-x" "$out/aar-flat" "$out/generated-sources/r"
libs=()
packages=()
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-x/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$out/classes"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$out/aar-flat/$name.zip"
        fi
    fi
    [ -f "$out/aar-flat/$name.zip" ] && libs+=(-R "$out/aar-flat/$name.zip")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -f "$out/aar-flat/app.zip"
aapt2 compile --dir src/main/res -o "$out/aar-flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$out/app.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
    --java "$out/generated-sources/r" ${extra:+--extra-packages "$extra"} --auto-add-overlay \
    "${libs[@]}" "$out/aar-flat/app.zip"
