// Stand-in for the shop's server (not here): community shows, likes, comments, follows, lookbook, outfits and videos.
package shopserver;

class CommunityEndpoints {
    private final ShopServer server;

    CommunityEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
    }
}
