// Stand-in for the shop's server (not here): cart, checkout, addresses, coupons, credits, payments and orders.
package shopserver;

class CommerceEndpoints {
    private final ShopServer server;

    CommerceEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
    }
}
