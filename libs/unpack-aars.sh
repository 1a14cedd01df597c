#!/bin/bash
# Turns each AAR in target/aars into what Maven and aapt can use: all classes.jar merged into
# target/libs-android.jar, each res/ under target/aar-res/NAME/res, and the packages of the AARs
# that carry resources in target/aar-packages.txt (for aapt's --extra-packages).
# The test AARs in target/test-aars go, classes only, into target/libs-test.jar.
set -e
target="$1"
rm -rf "$target/aar-res" "$target/aar-classes" "$target/aar-unzip"
mkdir -p "$target/aar-res" "$target/aar-classes" "$target/aar-unzip"
: > "$target/aar-packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unzip/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    (cd "$target/aar-classes" && unzip -q -o "$dir/classes.jar" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF')
    # Kotlin finds top-level functions (lifecycleScope, repeatOnLifecycle) only through the
    # .kotlin_module files; each is kept under a name made unique by its AAR's name.
    unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$dir/kotlin-module" 2>/dev/null || true
    for module in "$dir"/kotlin-module/META-INF/*.kotlin_module; do
      [ -f "$module" ] && mkdir -p "$target/aar-classes/META-INF" && cp "$module" "$target/aar-classes/META-INF/${name}_$(basename "$module")"
    done
  fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/aar-classes" && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF')
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    mkdir -p "$target/aar-res/$name"
    cp -r "$dir/res" "$target/aar-res/$name/res"
    # aapt 1 knows ids only as <item type="id">
    find "$target/aar-res/$name/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
  fi
done
(cd "$target/aar-classes" && jar cf "$target/libs-android.jar" .)

# AARs that only the tests use (Robolectric's), classes only, into target/libs-test.jar
rm -rf "$target/test-aar-classes"; mkdir -p "$target/test-aar-classes"
for aar in "$target"/test-aars/*.aar; do
  unzip -q -o -p "$aar" classes.jar > "$target/test-aar-classes.jar"
  (cd "$target/test-aar-classes" && unzip -q -o "$target/test-aar-classes.jar" -x 'META-INF/*')
done
(cd "$target/test-aar-classes" && jar cf "$target/libs-test.jar" .)
