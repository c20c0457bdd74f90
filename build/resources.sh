#!/bin/bash
# Unpacks the AARs that copy-dependencies put in target/aar/{main,test}, puts their classes on the class paths,
# and makes R (app + each library with resources) and the resources apk with Debian's aapt.
set -e
target=$1; framework=$2
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
packages=()
resdirs=()
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  for aar in "$target/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
    done
    if [ $scope = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # Debian's aapt (v1) reads neither <id name=…/> nor a format on an android: attribute, nor an @id before its @+id
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      if [ -d "$dir/res/layout" ]; then
        mkdir -p "$dir/res/values"
        { echo '<resources>'; grep -rhoE '"@id/[A-Za-z0-9_]+"' "$dir/res/layout" | sort -u | sed -E 's#"@id/(.*)"#<item type="id" name="\1"/>#'; echo '</resources>'; } \
          > "$dir/res/values/aapt_ids.xml"
      fi
      resdirs+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" ${extra:+--extra-packages "$extra"}
