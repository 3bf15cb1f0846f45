// Stand-in for the shop's server (not here): the main screen's tabs (menus, banners, collections, promotions, categories, shop modules, the me tab's counts).
package shopserver;

class HomeEndpoints {
    private final ShopServer server;

    HomeEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
    }
}
