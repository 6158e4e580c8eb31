#!/usr/bin/env bash
# Turns the AARs that Maven copied into what javac and Robolectric read: their classes on the class
# path, their resources linked with the app's by Debian's aapt into the apk that Robolectric loads, the
# R classes of their packages, and the hello-jni stand-in built for this machine.
# Usage: build/prepare.sh <build dir> <java home>
set -euo pipefail
out=$1
jdk=$2
aars=$out/aars
for aar in "$aars"/*.aar; do
    rm -rf "${aar%.aar}"
    unzip -qo "$aar" -d "${aar%.aar}"
done

# aapt1 refuses two quirks of the AARs' resources: constraintlayout redefines the format of android:
# attributes, and material's layouts refer to "@id/..." before it is defined.
sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$aars"/constraintlayout*/res/values/values.xml
sed -i 's|"@id/|"@+id/|g' "$aars"/material*/res/layout*/*.xml

mkdir -p "$out/classes" "$out/generated-sources/r" "$out/native" "$out/test-classes/com/android/tools"
res=()
pkgs=()
for d in "$aars"/*/; do
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
    done
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        # androidx.cardview.R is committed with its values.
        [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
    -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The committed R.java stays the app's R class.
rm "$out/generated-sources/r/com/drarator/streameastwatchnow/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.drarator.streameastwatchnow
PROPS

gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" -o "$out/native/libhello-jni.so" stubs/hello-jni/hello-jni.c
