#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of the AAR dependencies on the class path, compiles the
# resources with aapt into R.java (app package and every package whose R the code or an AAR reads) and the
# resource apk that Robolectric loads, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1; target=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
own_packages=com.garritro.lib:com.garritro.lib.history:com.garritro.biz.chat:com.garritro.lib.comment:com.garritro.lib.live.room:com.garritro.lib.third.agora:com.garritro.lib.third.youzan
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"
unpack() { # $1: folder of .aar files, $2: where their classes go
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$target/aar-x/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -s "$jar" ] && unzip -tq "$jar" >/dev/null 2>&1; then (cd "$2" && unzip -qo "$jar"); fi
      done
    fi
  done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"
# Library resources as Debian's aapt (API 29) reads them: newer AARs write <id> tags, give framework
# attributes a format again, and name ids before they define them.
res_args=(); packages=$own_packages
for aar in "$target"/aar/main/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aar-x/$name
  [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] || continue
  out=$target/aar-res/$name
  if [ ! -d "$out" ]; then
    cp -r "$dir/res" "$out"
    find "$out" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name=#<item type="id" name=#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$out" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  res_args+=(-S "$out")
  packages=$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
done
app_res=()
[ -d "$base/src/main/res" ] && app_res+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && app_res+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" \
  -I "$fw" --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The permission names are the first commit's own class com.garritro.babyhealth.Manifest.
find "$target/generated-sources/r" -name Manifest.java -delete
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garritro.babyhealth
PROPS
