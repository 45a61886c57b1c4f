#!/usr/bin/env bash
# Android build step for Maven (generate-sources): lays every AAR's classes on the class path and runs
# Debian's aapt over the app's and the libraries' resources, making R and the resource APK for Robolectric.
# Usage: android.sh <project dir> <target dir>
set -euo pipefail
base=$1; target=$2
ex=$target/aar/exploded; gen=$target/generated-sources/r
mkdir -p "$ex" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

explode() { # <aar> <classes dir>: unzip the AAR once, then its classes.jar and libs/*.jar into the classes dir
  local aar=$1 dest=$2 dir
  dir=$ex/$(echo "${aar#$target/aar/*/}" | tr / _)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
  fi
  return 0
}
main_aars=$(cd "$target/aar/main" && find . -name '*.aar' | sort)
for a in $main_aars; do explode "$target/aar/main/${a#./}" "$target/classes"; done
for a in $(cd "$target/aar/all" && find . -name '*.aar' | sort); do
  echo "$main_aars" | grep -qxF "$a" || explode "$target/aar/all/${a#./}" "$target/test-classes"
done

# Resources: the app's first, then each library before those it depends on (the first -S wins)
order="design appcompat-v7 cardview-v7 recyclerview-v7 transition coordinatorlayout swiperefreshlayout
  drawerlayout viewpager customview support-core-ui support-compat"
res_args=(-S "$base/src/main/res"); pkgs=()
add_lib() {
  local dir=$1 pkg
  [ -f "$dir/R.txt" ] || return 0
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  return 0
}
dirs=$(for a in $main_aars; do echo "$ex/$(echo "${a#./}" | tr / _)"; done)
for name in $order; do
  for d in $(echo "$dirs" | grep "_${name}_[0-9][^_]*_${name}-"); do add_lib "$d"; done
done
for d in $dirs; do
  skip=0
  for name in $order; do case $d in *"_${name}_"[0-9]*"_${name}-"*) skip=1;; esac; done
  [ $skip = 1 ] || add_lib "$d"
done
pkgs+=(com.chad.library com.android.databinding.library.baseAdapters)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$base/src/main/assets" \
  "${res_args[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.meldezo.borker
PROPS
