#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path (jetifying those built on the support library) and runs Debian's aapt (v1) to make R for
# the app and each library, and the resource package that Robolectric reads.
# Called by the pom in generate-sources: build/android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
classes=$target/classes
mkdir -p "$classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/merged-assets"

unpack() { # <folder of copied AARs> <where classes go>
  for dir in "$1"/*/; do
    [ -d "$dir" ] || continue
    aar=$(ls "$dir"*.aar 2>/dev/null | head -1) || true
    [ -n "$aar" ] || continue
    mkdir -p "$dir/x"
    unzip -qo "$aar" -d "$dir/x"
    for jar in "$dir"/x/classes.jar "$dir"/x/libs/*.jar; do
      [ -f "$jar" ] || continue
      if unzip -p "$jar" | grep -ac 'android/support/' > /dev/null; then # built on the support library: jetify
        java -cp "$target/tools/*" org.pantsbuild.jarjar.Main process build/jetify.rules "$jar" "$jar.x"
        jar=$jar.x
      fi
      unzip -qo "$jar" -d "$2"
    done
  done
}
unpack "$target/aars" "$classes"
if [ -d "$target/test-aars" ]; then unpack "$target/test-aars" "$target/test-classes"; fi

res_args=(-S src/main/res)
packages=()
for dir in "$target"/aars/*/x; do
  if [ -d "$dir/res" ]; then
    # forms of newer AARs that aapt v1 rejects, rewritten in the unpacked copy only
    find "$dir/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    find "$dir/res" -name '*.xml' -exec perl -0pi -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g; s#<attr format="[^"]*"\s+(name="android:)#<attr $1#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    pkg=$(grep -v '^\s*<!--' "$dir/AndroidManifest.xml" | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$target/merged-assets/"; fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$target/merged-assets/"; fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$target/merged-assets" \
  -I "$framework" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
