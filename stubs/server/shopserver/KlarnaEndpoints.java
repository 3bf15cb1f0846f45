// Stand-in for the shop's server (not here): the shop's side of a Klarna payment (session, billing address, authorization).
package shopserver;

class KlarnaEndpoints {
    private final ShopServer server;

    KlarnaEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
    }
}
