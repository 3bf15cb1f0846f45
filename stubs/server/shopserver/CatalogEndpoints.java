// Stand-in for the shop's server (not here): product lists, filters, search, wish lists, product detail and reviews.
package shopserver;

class CatalogEndpoints {
    private final ShopServer server;

    CatalogEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
    }
}
