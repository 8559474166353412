#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

Unpacks the AARs that maven-dependency-plugin listed, puts their classes on the compile or the
test classpath (target/classes, target/test-classes), compiles the app's res/ together with the
AARs' res/ with Debian's aapt, writes sk.talberel.makeup.R and an R class for each library
package, and writes the config from which Robolectric loads the resources in binary mode.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(base, "target")
work = os.path.join(target, "aars")
gen = os.path.join(target, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "sk.talberel.makeup"


def listed(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def unzip(archive, dest, member_filter=None):
    with zipfile.ZipFile(archive) as z:
        for m in z.namelist():
            if member_filter is None or member_filter(m):
                z.extract(m, dest)


def patch_res(res):
    """aapt 1 reads neither <id name/> nor format= on android: attrs nor forward @id/ refs."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        old = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'(<attr\s+name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")', r"<attr \1", text)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != old:
            open(path, "w", encoding="utf-8").write(text)


def main():
    main_aars = listed("aar-main.txt")
    test_aars = [a for a in listed("aar-test.txt") if a not in main_aars]
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    libs = []
    for aar, classes in [(a, "classes") for a in main_aars] + [(a, "test-classes") for a in test_aars]:
        dest = os.path.join(work, os.path.basename(aar)[:-4])
        unzip(aar, dest)
        out = os.path.join(target, classes)
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                unzip(jar, out, lambda m: not m.startswith("META-INF/") or m.endswith(".kotlin_module"))
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            patch_res(res)
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        libs.append((dest, re.search(r'package="([^"]+)"', manifest).group(1)))

    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(gen, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
    for dest, _ in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen, "-F", apk]
    subprocess.run(cmd, check=True)

    values = {}
    for line in open(os.path.join(gen, "R.txt")):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    for dest, package in libs:
        symbols = os.path.join(dest, "R.txt")
        if package == PACKAGE or not os.path.exists(symbols):
            continue
        classes = {}
        for line in open(symbols):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                classes.setdefault(parts[1], []).append(parts[2])
        if not classes:
            continue
        body = ["package %s;" % package, "", "public final class R {"]
        for typ in sorted(classes):
            body.append("  public static final class %s {" % typ)
            for name in sorted(set(classes[typ])):
                kind, value = values[(typ, name)]
                body.append("    public static final %s %s = %s;" % (kind, name, value))
            body.append("  }")
        body.append("}")
        folder = os.path.join(gen, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        open(os.path.join(folder, "R.java"), "w").write("\n".join(body) + "\n")

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
        % (manifest, apk, PACKAGE))


main()
