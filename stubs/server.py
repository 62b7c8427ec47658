#!/usr/bin/env python3
"""Stand-in for the app's movie server (out of reach here): serves movies.json on 127.0.0.1 in
pages of 4. Usage: python3 stubs/server.py [port] (default 8089)."""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(sys.path[0] + '/movies.json'))
KEYS = ('unid', 'unmee', 'ratun', 'contun', 'unthum', 'descun', 'detum', 'yago')


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        if url.path == '/settings':
            answer = DATA['settings']
        elif url.path in ('/search', '/category'):
            found = [m for m in DATA['movies'] if query.get('q', '').lower() in m['unmee'].lower()
                     if url.path == '/search' or query.get('id') in m['codes']]
            start = int(query.get('p', 0)) * 4
            answer = {'kalbe': [{k: m[k] for k in KEYS} for m in found[start:start + 4]]}
        else:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(answer).encode())


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler).serve_forever()
