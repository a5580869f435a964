// Part of the stand-in server (see StubServer): every route, one class a feature.
package stubserver;

final class Routes {
    private Routes() {
    }

    static void register(StubServer server) {
        Accounts.register(server);
        Schools.register(server);
        ArticleVideo.register(server);
        AppInfo.register(server);
        SchoolPages.register(server);
        Learning.register(server);
        SchoolHome.register(server);
        Classes.register(server);
        Orders.register(server);
        Packages.register(server);
        Moments.register(server);
        Storage.register(server);
        Babies.register(server);
        Settings.register(server);
        Messages.register(server);
        SignInSorting.register(server);
        MyCentre.register(server);
        ClassCircle.register(server);
        Live.register(server);
        ParentCourses.register(server);
    }
}
