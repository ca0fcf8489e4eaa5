#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars (and target/aars-test):
   the classes of classes.jar and libs/*.jar go to target/classes (target/test-classes for
   test-only AARs), META-INF/*.kotlin_module kept; each res folder is copied to target/aar-res
   with the rewrites that Debian's aapt (v1) needs.
2. Runs aapt over src/main/AndroidManifest.xml, src/main/res and the AARs' res: R.java for the app
   package and every extra package goes to target/generated-sources/r, the resource apk to
   target/app-resources.apk, and Robolectric's test_config.properties to target/test-classes.
3. Copies src/main/java and stubs/lib, less the paths on excluded-sources.txt, to
   target/included-sources, which the compilers read; likewise src/test/java and stubs/server to
   target/included-test-sources for the test compile.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "eu.cyrotix.ui"
# Packages that take R from the app's resources besides the manifest's own.
OWN_EXTRA_PACKAGES = ["eu.cyrotix.base.ui", "eu.cyrotix.ui2", "com.norrovio.lib", "ai.priledex",
                      "com.ixmevel.android.sdk"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aars(folder):
    path = os.path.join(TARGET, folder)
    return sorted(os.path.join(path, f) for f in os.listdir(path) if f.endswith(".aar")) \
        if os.path.isdir(path) else []


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body, seen = m.group(2), set()

        def attr(a):
            name = a.group(1)
            if not name.startswith("android:"):
                return a.group(0)
            if name in seen or name == "android:lStar":
                return ""
            seen.add(name)
            return '<attr name="%s"/>' % name
        body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
    return text


def copy_res(src, dest, macros):
    for folder in os.listdir(src):
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) > 29:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            with open(path, "rb") as f:
                data = f.read()
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)
                    text = rewrite_values(text)
                else:
                    text = re.sub(r'"@id/', '"@+id/', text)
                    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                data = text.encode("utf-8")
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            with open(os.path.join(dest, folder, name), "wb") as f:
                f.write(data)


def unpack_aars():
    res_root = os.path.join(TARGET, "aar-res")
    stamp = os.path.join(res_root, ".unpacked")
    main, test = aars("aars"), aars("aars-test")
    main_names = {os.path.basename(a) for a in main}
    test_only = [a for a in test if os.path.basename(a) not in main_names]
    listing = "\n".join(os.path.basename(a) for a in main + test_only)
    if os.path.exists(stamp) and open(stamp).read() == listing \
            and os.path.isdir(os.path.join(TARGET, "classes", "androidx")):
        return [l.split("\t") for l in open(os.path.join(res_root, ".packages")).read().splitlines()]
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(res_root)
    packages = []
    for aar, dest in [(a, "classes") for a in main] + [(a, "test-classes") for a in test_only]:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for entry in names:
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    extract_jar(z.read(entry), os.path.join(TARGET, dest))
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in names)
            if has_res and dest == "classes":
                unpacked = os.path.join(TARGET, "aar-unpacked", name)
                shutil.rmtree(unpacked, ignore_errors=True)
                for entry in names:
                    if entry.startswith("res/") and not entry.endswith("/"):
                        z.extract(entry, unpacked)
                packages.append((package, os.path.join(res_root, name)))
    macros = {}
    for _, res in packages:
        src = os.path.join(TARGET, "aar-unpacked", os.path.basename(res), "res")
        for folder in os.listdir(src):
            if folder.startswith("values"):
                for name in os.listdir(os.path.join(src, folder)):
                    text = open(os.path.join(src, folder, name), encoding="utf-8").read()
                    macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', text))
    for _, res in packages:
        copy_res(os.path.join(TARGET, "aar-unpacked", os.path.basename(res), "res"), res, macros)
    with open(os.path.join(res_root, ".packages"), "w") as f:
        f.write("\n".join("%s\t%s" % p for p in packages))
    with open(stamp, "w") as f:
        f.write(listing)
    return packages


def run_aapt(packages):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, "app-resources.apk")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    extra = sorted({p for p, _ in packages} | set(OWN_EXTRA_PACKAGES))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res in packages:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(extra), "-J", r_dir, "-F", apk]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    restore_lstar(r_dir)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, manifest, APP_PACKAGE))


def restore_lstar(r_dir):
    """aapt v1 does not know android:lStar (dropped from the styleables above); androidx reads
    ColorStateListItem_android_lStar, so it goes back into that styleable of every R."""
    for folder, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(folder, name)
            text = open(path).read()
            if "ColorStateListItem_android_alpha" not in text or "ColorStateListItem_android_lStar" in text:
                continue
            text = text.replace("0x010101a5, 0x0101031f,", "0x010101a5, 0x0101031f, 0x0101056c,", 1)
            text = re.sub(r"(int ColorStateListItem_(?!android_)\w+ = )(\d+);",
                          lambda m: m.group(1) + str(int(m.group(2)) + 1) + ";", text)
            text = text.replace("public static final int ColorStateListItem_android_alpha = 1;",
                                "public static final int ColorStateListItem_android_alpha = 1;\n"
                                "        public static final int ColorStateListItem_android_lStar = 2;", 1)
            open(path, "w").write(text)


def copy_sources(bases, dest):
    excluded = set()
    with open(os.path.join(ROOT, "excluded-sources.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                excluded.add(line)
    dest = os.path.join(TARGET, dest)
    shutil.rmtree(dest, ignore_errors=True)
    for base in bases:
        top = os.path.join(ROOT, base)
        for folder, _, files in os.walk(top):
            for name in files:
                path = os.path.relpath(os.path.join(folder, name), ROOT)
                if path in excluded or not name.endswith((".kt", ".java")):
                    continue
                out = os.path.join(dest, os.path.relpath(path, base))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(os.path.join(ROOT, path), out)


if __name__ == "__main__":
    run_aapt(unpack_aars())
    copy_sources(["src/main/java", "stubs/lib"], "included-sources")
    copy_sources(["src/test/java", "stubs/server"], "included-test-sources")
