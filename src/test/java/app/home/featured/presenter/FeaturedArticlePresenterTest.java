package app.home.featured.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.account.interactor.CalnovoSdkFacade;
import app.navigation.Navigator;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Observable;
import rx.schedulers.Schedulers;

/** Explore tab: opening a featured article always releases the blocking progress, and a failure shows the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeaturedArticlePresenterTest {

    private final List<String> viewCalls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T fake(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (type == HomeView.class) viewCalls.add(method.getName());
            return method.getReturnType() == Observable.class ? answer : null;
        });
    }

    private FeaturedArticlePresenter presenter(Observable<Boolean> open) {
        // Immediate schedulers run the whole chain on the calling thread, so every view call is
        // recorded before openFeaturedArticle returns.
        return new FeaturedArticlePresenter(fake(HomeView.class, null), fake(CalnovoSdkFacade.class, open),
                Schedulers.immediate(), Schedulers.immediate(), fake(Navigator.class, null));
    }

    @Test
    public void openedArticleHidesProgressAndFailedOneAlsoShowsError() {
        presenter(Observable.just(true)).openFeaturedArticle(1, 2);
        assertEquals(Arrays.asList("showBlockingProgress", "hideBlockingProgress"), viewCalls);

        viewCalls.clear();
        presenter(Observable.<Boolean>error(new IllegalStateException("no issue"))).openFeaturedArticle(1, 2);
        // On failure the progress is hidden before the error is shown.
        assertEquals(Arrays.asList("showBlockingProgress", "hideBlockingProgress", "showUnexpectedError"), viewCalls);
    }
}
