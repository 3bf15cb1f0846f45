// Stand-in for the shop's server (not here): sign-in, sign-up, profile, settings, notifications, referral and support.
package shopserver;

class AccountEndpoints {
    private final ShopServer server;

    AccountEndpoints(ShopServer server) {
        this.server = server;
    }

    void register() {
    }
}
