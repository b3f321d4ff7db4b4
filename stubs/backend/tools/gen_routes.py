#!/usr/bin/env python3
"""Writes stubs/backend/routes.tsv: for every request class of the app (subclasses of APIBaseRequest /
NewAPIBaseRequest, and the Retrofit @POST/@GET interfaces), the path it calls (relative to the API
host, as APIConfig / AppAPIConfig build it) and the class its answer's "data" is read into.
The backend stand-in reads this table to answer each path in the shape of its response class.
Run from the repository root: python3 stubs/backend/tools/gen_routes.py"""
import os, re, sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..', '..'))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
OUT = os.path.join(ROOT, 'stubs', 'backend', 'routes.tsv')
BASES = {'APIBaseRequest', 'NewAPIBaseRequest', 'CommonPageRequest', 'TransformRequest', 'BaseApi'}


def strip(text):
    """Blanks comments and the inside of string/char literals (keeping their length)."""
    out = []
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith('//', i):
            j = text.find('\n', i)
            j = n if j < 0 else j
            out.append(' ' * (j - i)); i = j
        elif text.startswith('/*', i):
            j = text.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', text[i:j])); i = j
        elif c in '"\'':
            j = i + 1
            while j < n and text[j] != c:
                j += 2 if text[j] == '\\' else 1
            out.append(c + ' ' * (j - i - 1) + c); i = j + 1
        else:
            out.append(c); i += 1
    return ''.join(out)


class Cls:
    def __init__(s, **kw):
        s.__dict__.update(kw)


classes = {}     # binary name -> Cls
by_simple = {}   # simple name -> [binary names]


def split_args(s):
    depth, cur, out = 0, '', []
    for ch in s:
        if ch == '<': depth += 1
        if ch == '>': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip(): out.append(cur.strip())
    return out


def parse_generic(t):
    t = t.strip()
    m = re.match(r'([\w.]+)\s*(?:<(.*)>)?$', t, re.S)
    if not m:
        return t, []
    return m.group(1), split_args(m.group(2)) if m.group(2) else []


def parse_java(path):
    raw = open(path, encoding='utf-8', errors='replace').read()
    s = strip(raw)
    pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = pkg.group(1) if pkg else ''
    imports = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;', s, re.M):
        imports[m.group(1).split('.')[-1]] = m.group(1)
    # brace depth per position
    stack = []  # (binary name, depth)
    depth = 0
    decl = re.compile(r'\b(class|interface|enum)\s+(\w+)\s*(<[^{]*?>)?\s*(extends\s+([\w.<>,?\s\[\]]+?))?\s*(implements\s+[^{]+)?\{')
    pos = 0
    events = []
    for m in decl.finditer(s):
        events.append(m)
    ei = 0
    i = 0
    n = len(s)
    result = []
    while i < n:
        if ei < len(events) and events[ei].start() == i:
            m = events[ei]; ei += 1
            while stack and stack[-1][1] >= depth + 1 and False:
                pass
            outer = [b for b, d in stack if d <= depth]
            parent = outer[-1] if outer else None
            name = m.group(2)
            binary = (parent + '$' + name) if parent else (pkg + '.' + name if pkg else name)
            tparams = [p.split()[0] for p in split_args(m.group(3)[1:-1])] if m.group(3) else []
            ext = m.group(5).strip() if m.group(5) else None
            body_start = m.end()
            # find body end
            d, j = 1, body_start
            while j < n and d > 0:
                if s[j] == '{': d += 1
                elif s[j] == '}': d -= 1
                j += 1
            c = Cls(binary=binary, simple=name, pkg=pkg, imports=imports, tparams=tparams, ext=ext,
                    body=(s[body_start:j], raw[body_start:j]), parent=parent, file=path, kind=m.group(1), retro=[])
            classes[binary] = c
            by_simple.setdefault(name, []).append(binary)
            stack.append((binary, depth + 1))
            depth += 1
            i = m.end()
            continue
        ch = s[i]
        if ch == '{':
            depth += 1
        elif ch == '}':
            depth -= 1
            while stack and stack[-1][1] > depth:
                stack.pop()
        i += 1


def parse_kt(path):
    raw = open(path, encoding='utf-8', errors='replace').read()
    s = strip(raw)
    pkg = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = pkg.group(1) if pkg else ''
    imports = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)', s, re.M):
        imports[m.group(1).split('.')[-1]] = m.group(1)
    for m in re.finditer(r'\bclass\s+(\w+)\s*(<(?:[^<>]|<[^<>]*>)*>)?\s*(?:\([^)]*\))?\s*:\s*([\w.]+\s*<[^{(]*>)\s*\(', s):
        name = m.group(1)
        tparams = [a.split(':')[0].strip() for a in split_args(m.group(2)[1:-1])] if m.group(2) else []
        body_start = s.find('{', m.end())
        if body_start < 0:
            body = ('', '')
        else:
            d, j = 1, body_start + 1
            while j < len(s) and d > 0:
                if s[j] == '{': d += 1
                elif s[j] == '}': d -= 1
                j += 1
            body = (s[body_start:j], raw[body_start:j])
        binary = pkg + '.' + name
        classes[binary] = Cls(binary=binary, simple=name, pkg=pkg, imports=imports, tparams=tparams, ext=m.group(3),
                              body=body, parent=None, file=path, kind='class', retro=[])
        by_simple.setdefault(name, []).append(binary)
    # every other Kotlin class (response types), nested ones under their enclosing class
    open_classes = []  # (binary, depth at which its body opens)
    depth = 0
    decls = {m.start(): m for m in re.finditer(r'\b(?:class|object|interface)\s+(\w+)', s)}
    for i, ch in enumerate(s):
        if i in decls:
            m = decls[i]
            outer = [b for b, d in open_classes if d <= depth]
            binary = (outer[-1] + '$' + m.group(1)) if outer else pkg + '.' + m.group(1)
            if binary not in classes:
                classes[binary] = Cls(binary=binary, simple=m.group(1), pkg=pkg, imports=imports, tparams=[], ext=None,
                                      body=('', ''), parent=outer[-1] if outer else None, file=path, kind='kt', retro=[])
                by_simple.setdefault(m.group(1), []).append(binary)
            open_classes.append((binary, depth + 1))
        if ch == '{':
            depth += 1
        elif ch == '}':
            depth -= 1
            while open_classes and open_classes[-1][1] > depth:
                open_classes.pop()


def resolve(name, ctx):
    """Type name as written in class ctx -> binary name (or None)."""
    name = name.strip()
    if name.endswith('[]'):
        return None
    parts = name.split('.')
    # fully qualified?
    for k in range(len(parts), 0, -1):
        cand = '.'.join(parts[:k])
        if cand in classes:
            return cand + ''.join('$' + p for p in parts[k:])
    first = parts[0]
    rest = ''.join('$' + p for p in parts[1:])
    # nested in ctx chain (and in superclasses' nested classes)
    c = ctx
    while c is not None:
        if c.binary + '$' + first in classes:
            return c.binary + '$' + first + rest
        # nested types of super classes
        sup = super_of(c)
        while sup is not None:
            if sup.binary + '$' + first in classes:
                return sup.binary + '$' + first + rest
            sup = super_of(sup)
        c = classes.get(c.parent) if c.parent else None
    if first in ctx.imports:
        return ctx.imports[first] + rest
    if ctx.pkg + '.' + first in classes:
        return ctx.pkg + '.' + first + rest
    if first in ('String', 'Object', 'Integer', 'Long', 'Boolean'):
        return 'java.lang.' + first
    return None


def super_of(c):
    if not c.ext:
        return None
    raw, _ = parse_generic(c.ext)
    if raw.split('.')[-1] in BASES:
        return None
    b = None
    parts = raw.split('.')
    # avoid recursion through resolve() -> super_of
    first = parts[0]
    cand = []
    if first in c.imports: cand.append(c.imports[first] + ''.join('$' + p for p in parts[1:]))
    if c.parent: cand.append(c.parent + '$' + first)
    cand.append(c.pkg + '.' + first + ''.join('$' + p for p in parts[1:]))
    cand.append(raw)
    for x in cand:
        if x in classes and x != c.binary:
            return classes[x]
    return None


def response_type(c, seen=None):
    """Binary name (with generic args text) of T for request class c, or None."""
    seen = seen or set()
    if c.binary in seen or not c.ext:
        return None
    seen.add(c.binary)
    raw, args = parse_generic(c.ext)
    if raw.split('.')[-1] in BASES:
        if not args:
            return None
        return type_text(args[0], c)
    sup = super_of(c)
    if sup is None:
        return None
    t = response_type(sup, seen)
    if t is None:
        return None
    # substitute super's type params with our args
    if t in sup.tparams and args:
        idx = sup.tparams.index(t)
        if idx < len(args):
            return type_text(args[idx], c)
    return t


def type_text(t, c):
    raw, args = parse_generic(t)
    if raw in c.tparams:
        return raw
    b = resolve(raw, c)
    if b is None:
        return None
    if args:
        inner = [type_text(a, c) or 'java.lang.Object' for a in args]
        return b + '<' + ','.join(inner) + '>'
    return b


CONST = {}


def load_consts():
    def parse(binary, fname):
        path = os.path.join(SRC, fname)
        if not os.path.exists(path):
            return
        s = open(path, encoding='utf-8').read()
        simple = binary.split('.')[-1]
        for m in re.finditer(r'static\s+final\s+String\s+(\w+)\s*=\s*(.+?);\s*$', s, re.M):
            CONST[(simple, m.group(1))] = m.group(2)
    parse('com.garritro.lib.api.APIConfig', 'com/garritro/lib/api/APIConfig.java')
    parse('com.garritro.babyhealth.api.AppAPIConfig', 'com/garritro/babyhealth/api/AppAPIConfig.java')


def eval_const(owner, name, depth=0):
    e = CONST.get((owner, name))
    if e is None or depth > 10:
        return None
    if re.match(r'host\(\)', e):
        return ''
    m = re.match(r'hostOf\("[^"]*",\s*(.+)\)$', e)
    if m:
        e = m.group(1)
    return eval_expr(e, owner, depth + 1)


def eval_expr(e, owner='APIConfig', depth=0):
    """Evaluates a + concatenation of literals and APIConfig constants; stops at the first unknown."""
    out = ''
    for term in split_plus(e):
        term = term.strip()
        if term.startswith('"'):
            out += bytes(term[1:-1], 'utf-8').decode('unicode_escape')
            continue
        m = re.match(r'(?:(?:[\w.]*\.)?(APIConfig|AppAPIConfig)\.)?([A-Z][A-Z0-9_]*)$', term)
        if m:
            own = m.group(1) or owner
            v = eval_const(own, m.group(2), depth)
            if v is None and m.group(1) is None:
                v = eval_const('APIConfig', m.group(2), depth)
            if v is None:
                return out + '*' if out else None
            out += v
            continue
        return out + '*' if out else None
    return out


def split_plus(e):
    out, cur, depth, q = [], '', 0, False
    i = 0
    while i < len(e):
        ch = e[i]
        if ch == '"' and (i == 0 or e[i - 1] != '\\'):
            q = not q
        if not q:
            if ch in '([': depth += 1
            if ch in ')]': depth -= 1
            if ch == '+' and depth == 0:
                out.append(cur); cur = ''; i += 1; continue
        cur += ch; i += 1
    out.append(cur)
    return out


def urls_of(c, seen=None):
    seen = seen or set()
    if c is None or c.binary in seen:
        return []
    seen.add(c.binary)
    s, raw = c.body
    res = []
    # java getUrl()
    m = re.search(r'\bString\s+getUrl\s*\(\s*\)\s*\{', s) or re.search(r'\bfun\s+(?:getUrl|requestUrl)\s*\(\s*\)\s*:\s*String\??\s*(\{|=)', s)
    if m:
        if m.group(0).endswith('{'):
            d, j = 1, m.end()
            while j < len(s) and d > 0:
                if s[j] == '{': d += 1
                elif s[j] == '}': d -= 1
                j += 1
            body = raw[m.end():j]
            for r in re.finditer(r'\breturn\s+(.+?);?\s*$', body, re.M):
                res.append(r.group(1).rstrip(';'))
        else:
            line = raw[m.end():].split('\n')[0]
            res.append(line.strip())
    for r in re.finditer(r'(?:this\.)?\burl\s*=\s*([^;=\n][^;\n]*);?', raw):
        res.append(r.group(1))
    if not res:
        return urls_of(super_of(c), seen)
    return res


TERN = re.compile(r'\(?\s*[^?()":]*\?\s*("[^"]*"|[\w.]+)\s*:\s*("[^"]*"|[\w.]+)\s*\)?')


def whole_ternary(e):
    """cond ? a : b, whose alternatives are whole concatenations: (a, b), else None."""
    q, depth, ask = False, 0, -1
    for i, ch in enumerate(e):
        if ch == '"' and (i == 0 or e[i - 1] != '\\'):
            q = not q
        elif not q and ch in '([':
            depth += 1
        elif not q and ch in ')]':
            depth -= 1
        elif not q and depth == 0 and ch == '?' and ask < 0:
            ask = i
        elif not q and depth == 0 and ch == ':' and ask >= 0:
            return e[ask + 1:i].strip(), e[i + 1:].strip()
    return None


def expand_ternary(exprs):
    out = []
    for e in exprs:
        whole = whole_ternary(e)
        if whole and '+' in e:
            out.extend(expand_ternary(list(whole)))
            continue
        m = TERN.search(e)
        if m and '?' in e:
            for alt in (m.group(1), m.group(2)):
                out.extend(expand_ternary([e[:m.start()] + alt + e[m.end():]]))
        else:
            out.append(e)
    return out


def main():
    for d, _, files in os.walk(SRC):
        for f in files:
            p = os.path.join(d, f)
            if f.endswith('.java'):
                parse_java(p)
            elif f.endswith('.kt'):
                parse_kt(p)
    load_consts()
    rows = {}

    def is_request(c, seen=None):
        seen = seen or set()
        if c is None or not c.ext or c.binary in seen:
            return False
        seen.add(c.binary)
        raw, _ = parse_generic(c.ext)
        if raw.split('.')[-1] in BASES:
            return True
        return is_request(super_of(c), seen)

    for b, c in list(classes.items()):
        if c.kind != 'class' or not is_request(c):
            continue
        t = response_type(c)
        if t is None or (len(t) <= 2 and t.isupper()):
            t = ''
        for e in expand_ternary(urls_of(c)):
            v = eval_expr(e.strip())
            if v is None or not v.startswith('/'):
                continue
            path = v.split('?')[0]
            key = path
            if key not in rows or (not rows[key][0] and t):
                rows[key] = (t, b)
    # Retrofit interfaces
    for b, c in list(classes.items()):
        if c.kind != 'interface':
            continue
        s, raw = c.body
        for m in re.finditer(r'@(POST|GET)\("([^"]*)"\)[^;]*?Call<\s*APIBaseResponse<\s*([\w.<>,\s]+?)\s*>\s*>', raw, re.S):
            path = '/' + m.group(2).lstrip('/')
            t = type_text(m.group(3), c) or ''
            rows.setdefault(path, (t, b))
    with open(OUT, 'w', encoding='utf-8') as f:
        f.write('# path\tresponse data type\trequest class  (generated by tools/gen_routes.py)\n')
        for k in sorted(rows):
            f.write('%s\t%s\t%s\n' % (k, rows[k][0], rows[k][1]))
    print(len(rows), 'routes;', sum(1 for r in rows.values() if r[0]), 'with a response type')


main()
