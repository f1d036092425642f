#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpack the AARs, make R with Debian's aapt,
# build the stand-in native libraries with gcc, and point Robolectric at the app.
# Called by the antrun step of pom.xml: build-android.sh <basedir> <target dir> <java.home>
set -euo pipefail
base=$1; target=$2; jhome=$3
fw=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes.jar into target/classes, res/ for aapt, package names for R.
mkdir -p "$target/classes" "$target/aar-res"
res_args=(); packages="com.umeng.umzid:com.cytelix.sdk_test"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); out="$target/aar-res/$name"
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$out" 2>/dev/null || true
  [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$target/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
  if [ -d "$out/res" ]; then
    # Debian's aapt predates two aapt2 forms: <id name=".."/> and the android:lStar attribute.
    find "$out/res" -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#android:lStar#lStar#g' {} +
    res_args+=(-S "$out/res")
  fi
done

# 2. R classes and the resource APK (with the assets) that Robolectric reads.
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" -I "$fw" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"

# 3. Stand-in native libraries: the cocos game library and the FMOD audio engine.
mkdir -p "$target/native"
inc=(-I"$jhome/include" -I"$jhome/include/linux")
gcc -shared -fPIC "${inc[@]}" -o "$target/native/libcocos2dcpp.so" "$base/stubs/native/cocos2dcpp.c"
gcc -shared -fPIC -o "$target/native/libfmod.so" "$base/stubs/native/fmod.c"
gcc -shared -fPIC -o "$target/native/libfmodstudio.so" "$base/stubs/native/fmod.c"

# 4. Where Robolectric finds the manifest and the resources.
conf="$target/test-classes/com/android/tools"; mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.valnerel.punk
EOF
