#!/usr/bin/env python3
"""Rewrites the unpacked aars' res/ folders into what Debian's aapt (Android 10) reads.

<id> tags become id items, <macro>s are inlined, percent dimens become fraction items, android: attrs lose their
re-declared formats in styleables, forward @id/ references in layouts become @+id/, android:lStar (API 31) becomes
the library's own lStar, and folders for API 30 and newer (and translations) are left out.
"""
import os, re, shutil, sys

root = sys.argv[1]
NEW_API = re.compile(r"-v(\d+)$")
LOCALE = re.compile(r"^[a-z]+-(b\+[A-Za-z+]+|[a-z]{2,3})(-r[A-Z]{2})?(-v\d+)?$")


def inline_macros(text, macros):
    text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    for _ in range(3):
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
    return text


def fix_values(text):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>", r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', "")
    text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
    text = re.sub(r"<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", r'<attr name="\1"', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            key = re.search(r"<attr name=\"([^\"]+)\"\s*/>", line)
            if key and key.group(1) in seen:
                continue
            if key:
                seen.add(key.group(1))
            out.append(line)
        return "\n".join(out)

    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe, text, flags=re.S)


def fix_xml(text):
    text = re.sub(r"\"@id/", '"@+id/', text)
    if "android:lStar" in text:
        text = text.replace("android:lStar", "app:lStar")
        if "xmlns:app=" not in text:
            text = text.replace("xmlns:android=", 'xmlns:app="http://schemas.android.com/apk/res-auto" xmlns:android=', 1)
    return text


for aar in os.listdir(root):
    res = os.path.join(root, aar, "res")
    if not os.path.isdir(res):
        continue
    macros = {}
    for folder, _, names in os.walk(res):
        for name in names:
            with open(os.path.join(folder, name), encoding="utf-8", errors="replace") as f:
                macros.update(re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", f.read()))
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        api = NEW_API.search(folder)
        if (api and int(api.group(1)) >= 30) or LOCALE.match(folder):
            shutil.rmtree(path)
            continue
        for name in os.listdir(path):
            if not name.endswith(".xml"):
                continue
            file = os.path.join(path, name)
            with open(file, encoding="utf-8") as f:
                text = f.read()
            fixed = inline_macros(fix_values(text) if folder.startswith("values") else fix_xml(text), macros)
            if fixed != text:
                with open(file, "w", encoding="utf-8") as f:
                    f.write(fixed)
