package app.account.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.account.interactor.CydenexRepository;
import app.cydenex.contract.CydenexView;
import app.issue.model.Catalog;
import app.navigation.Navigator;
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

/**
 * The newsstand list is shown sorted by name with the current newsstand selected; a chosen
 * newsstand becomes the current one once the change is done, and the change is announced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsstandChoiceTest {

    /**
     * The view calls recorded in order, so the test checks both what was shown and the order it
     * was shown in.
     */
    private final List<String> shown = new ArrayList<>();

    /**
     * This builds the DTO type. The view's loop casts each item to the model Catalog, so the list
     * must be converted before the presenter hands it on.
     */
    private static app.catalog.dto.Catalog newsstand(int id, String name) {
        app.catalog.dto.Catalog dto = new app.catalog.dto.Catalog();
        dto.setId(id);
        dto.setName(name);
        return dto;
    }

    @Test
    public void listsByNameSelectsTheCurrentAndKeepsTheChosenOne() {
        Catalog current = new Catalog();
        current.setCydenexId(2);
        CydenexRepository repository = (CydenexRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CydenexRepository.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentCydenex": return Observable.just(current);
                        // Beta comes before Alpha here, so "Alpha Beta" in the result can only
                        // come from the presenter sorting by name.
                        case "getNewsstands": return Observable.just(Arrays.asList(newsstand(2, "Beta"), newsstand(1, "Alpha")));
                        // Any other repository call is treated as the change request and gets its
                        // Catalog as the first argument. It succeeds for every newsstand except id
                        // 2, the current one.
                        default: return Observable.just(((Catalog) args[0]).getCydenexId() != 2);
                    }
                });
        CydenexView view = (CydenexView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CydenexView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("loadNewsstands")) {
                        StringBuilder names = new StringBuilder();
                        for (Catalog catalog : (List<Catalog>) args[0]) names.append(catalog.getName()).append(' ');
                        // The names are joined with a trailing space. The second argument comes
                        // out as 2, which is the current newsstand's id and not Beta's position
                        // (1) in the sorted list.
                        shown.add(names + "selected " + args[1]);
                    } else if (method.getName().equals("showCydenexChangedMessage")) {
                        shown.add("changed");
                    }
                    return null;
                });
        // The navigator answers every call with null and records nothing, because navigation is
        // not part of this check.
        Navigator navigator = (Navigator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Navigator.class}, (proxy, method, args) -> null);
        // Immediate schedulers run the whole chain synchronously, so everything is recorded before
        // the assertions run.
        CydenexPresenter presenter = new CydenexPresenter(view, repository, Schedulers.immediate(),
                Schedulers.immediate(), navigator);

        presenter.loadNewsstands();
        Catalog alpha = new Catalog();
        alpha.setCydenexId(1);
        presenter.onClickCydenex(alpha);

        assertEquals(Arrays.asList("Alpha Beta selected 2", "changed"), shown);
        // Equality with alpha shows that the chosen catalog replaced the one loaded as current.
        assertEquals(alpha, presenter.mCurrentCydenex);
    }
}
