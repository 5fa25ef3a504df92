#!/usr/bin/env python3
"""Rewrites the three things aapt v1 rejects in AAR resources (see README): <id name="x"/> items,
format= on redeclared android: attrs inside declare-styleable, and forward @id/x references in
layouts (every id an AAR's XML names is declared in a values file of that AAR)."""
import os, re, sys

root = sys.argv[1]
for aar in sorted(os.listdir(root)):
    res = os.path.join(root, aar, 'res')
    if not os.path.isdir(res):
        continue
    ids = set()
    for d, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', t)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_]+)', t))
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aar-ids.xml'), 'w') as out:
            out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
