#!/usr/bin/env python3
"""Stand-in for the app's content server, which can't be had here: banners, video, status and joke
lists and the wallet views, computed from a JSON file of tables that is read afresh at every request.
Usage: python3 stubs/server.py DATA.json PORT   (PORT 0 picks a free one; the port is printed.)
The app reaches it through the JVM's proxy setting, so it gets absolute URLs."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PAGE = 10
# endpoint: (table, order): "id" newest first, "views" most viewed first, "cat" one category newest
# first, None all rows in stored order.
LISTS = {
    "get_home_video_list": ("videos", "id"), "get_trending_video_list": ("videos", "views"),
    "get_video_list": ("videos", "cat"), "get_fullscreen_video": ("fullscreen", "id"),
    "get_home_status_list": ("statuses", "id"), "get_trending_status_list": ("statuses", "views"),
    "get_status_list": ("statuses", "cat"), "get_home_img_list_ghapa": ("jokes", "id"),
    "get_trending_img_list_ghapa": ("jokes", "views"), "get_img_list_ghapa": ("jokes", "cat"),
    "get_video_cat": ("video_cat", None), "get_status_cat": ("status_cat", None),
    "get_img_cat_ghapa": ("joke_cat", None),
}
WALLET = {"post_user_redeem_view": "redeem", "post_user_transaction_view": "transactions"}
HIDDEN = ("user_id", "cat_id", "views")


def answer(db, name, query):
    if name == "get_home_banner":
        return [b for b in db["banners"] if b["banner_status"] == 1]
    if name in WALLET:
        return [r for r in db[WALLET[name]] if str(r["user_id"]) == query.get("user_id")]
    if name not in LISTS:
        return None
    table, order = LISTS[name]
    rows = db[table]
    if order is None:
        return rows
    if order == "cat":
        rows = [r for r in rows if str(r["cat_id"]) == query.get("cat_id")]
    rows = sorted(rows, key=lambda r: int(r["views" if order == "views" else "id"]), reverse=True)
    start = (int(query.get("page", 1)) - 1) * PAGE
    return rows[start:start + PAGE]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith("/uploads/"):
            path = os.path.join(HERE, "uploads", os.path.basename(url.path))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, f.read(), "image/png")
            return self.send(404, b"not found", "text/plain")
        # The wallet views carry their user id in the path: .../post_user_redeem_view&user_id=N
        name, _, extra = url.path.rsplit("/", 1)[-1].partition("&")
        query = dict(parse_qsl(url.query))
        query.update(parse_qsl(extra))
        with open(DATA) as f:
            rows = answer(json.load(f), name, query)
        if rows is None:
            return self.send(404, b"not found", "text/plain")
        rows = [{k: v for k, v in r.items() if k not in HIDDEN} for r in rows]
        self.send(200, json.dumps({"ALL_IN_ONE_VIDEO": rows}).encode(), "application/json")

    def send(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    DATA = sys.argv[1]
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
