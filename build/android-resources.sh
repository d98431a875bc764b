#!/usr/bin/env bash
# Run by the Maven build (generate-sources) with the target folder, where the build has copied
# the AARs of the dependencies (aar-files/). Maven puts no AAR on a class path: this unpacks each
# AAR, puts its classes beside the app's (androidx's, which only the tests use, beside the
# tests'), and links the app's resources with the AARs' through Debian's aapt: the R classes of
# the app and of each library package, the linked resources (.ap_; the seed database stays
# uncompressed, as its reader sizes its buffer with available()), and the configuration that
# hands them to Robolectric.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=(com.quamelia.otaupdater)
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  classes=$target/classes
  case "$name" in androidx.*) classes=$target/test-classes ;; esac
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    touch "$dir/.unpacked"
  fi
  case "$name" in androidx.*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case " ${packages[*]} " in *" $package "*) ;; *) packages+=("$package") ;; esac
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  "${assets[@]}" -0 realm -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
PROPERTIES
