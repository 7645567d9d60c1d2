/* Part of the shop stand-in server (see ShopServer): registers every group of routes. */
package shopserver;

final class Routes {
    private Routes() {
    }

    static void register(ShopServer server) {
        CoreRoutes.register(server);
        OrderRoutes.register(server);
    }
}
