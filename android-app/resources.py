#!/usr/bin/env python3
"""Runs Debian's aapt over the app's res/ and the libraries' res/ (see android-libs/fix_res.py).

Writes the app's R (package of the manifest) and one R per library with only the symbols of its R.txt, the
resource apk that Robolectric's binary mode reads, and com/android/tools/test_config.properties that points
Robolectric at them. Usage: resources.py APP_MAIN_DIR LIBS_AAR_DIR TARGET_DIR

This aapt has no navigation resource type: res/navigation/*.xml go to aapt as xml resources (from a copy of res/ in
TARGET_DIR/res-app), and the app's R gets an R.navigation class with the same ids.
"""
import os, re, shutil, subprocess, sys

main, aars, target = (os.path.abspath(arg) for arg in sys.argv[1:4])
gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# The first folder wins: a library comes before the ones it builds on.
FIRST = ["material", "appcompat"]


def order(name):
    for i, prefix in enumerate(FIRST):
        if name.startswith(prefix + "-"):
            return (i, name)
    return (len(FIRST), name)


res = os.path.join(main, "res")
navigation = os.path.join(res, "navigation")
graphs = sorted(f[:-4] for f in os.listdir(navigation) if f.endswith(".xml")) if os.path.isdir(navigation) else []
if graphs:
    res = os.path.join(target, "res-app")
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(os.path.join(main, "res"), res, ignore=lambda d, names: ["navigation"] if d == os.path.join(main, "res") else [])
    os.makedirs(os.path.join(res, "xml"), exist_ok=True)
    for graph in graphs:
        shutil.copy(os.path.join(navigation, graph + ".xml"), os.path.join(res, "xml", graph + ".xml"))

libs = sorted((d for d in os.listdir(aars) if os.path.isdir(os.path.join(aars, d, "res"))), key=order)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", gen, "-F", os.path.join(target, "resources.ap_"), "--output-text-symbols", target,
           "-S", res]
for lib in libs:
    command += ["-S", os.path.join(aars, lib, "res")]
assets = os.path.join(main, "assets")
if os.path.isdir(assets):
    command += ["-A", assets]
subprocess.run(command, check=True)

symbols = {}
with open(os.path.join(target, "R.txt")) as f:
    for line in f:
        kind, type_, name, value = line.rstrip("\n").split(" ", 3)
        symbols[(type_, name)] = (kind, value)


def field(type_, name):
    kind, value = symbols.get((type_, name)) or symbols.get((type_, name.replace("_android_lStar", "_lStar")),
                                                             ("int[]" if "[]" in name else "int", "0"))
    if kind == "int[]":
        value = "{ " + value.strip("{} ") + " }"
    return f"    public static {kind} {name} = {value};\n"


for lib in os.listdir(aars):
    rtxt = os.path.join(aars, lib, "R.txt")
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    with open(os.path.join(aars, lib, "AndroidManifest.xml")) as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    types = {}
    with open(rtxt) as f:
        for line in f:
            kind, type_, name, _ = line.split(" ", 3)
            types.setdefault(type_, []).append(name)
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        for type_, names in types.items():
            out.write(f"  public static final class {type_} {{\n")
            out.write("".join("  " + field(type_, name) for name in names))
            out.write("  }\n")
        out.write("}\n")

package = re.search(r'package="([^"]+)"', open(os.path.join(main, "AndroidManifest.xml")).read()).group(1)
if graphs:
    app_r = os.path.join(gen, *package.split("."), "R.java")
    with open(app_r) as f:
        text = f.read()
    nav = "    public static final class navigation {\n" + "".join(
        f"        public static final int {graph}={symbols[('xml', graph)][1]};\n" for graph in graphs) + "    }\n"
    with open(app_r, "w") as f:
        f.write(text[:text.rindex("}")] + nav + "}\n")
config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n"
            f"android_merged_assets={assets}\n"
            f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
            f"android_custom_package={package}\n")
