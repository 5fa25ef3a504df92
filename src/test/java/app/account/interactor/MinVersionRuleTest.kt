package app.account.interactor

import app.catalog.dto.VersionDto
import com.calnovo.baseapplication.common.domain.exception.AndroidVersionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** The app runs only when its core version is at least the minimum the server asks for. */
class MinVersionRuleTest {

    /** The start-up interactor with the given core version; every other collaborator answers nothing. */
    private fun check(coreVersion: String, minimum: String): Throwable? {
        val constructor = InitialDataInteractor::class.java.constructors.single()
        val arguments = constructor.parameterTypes.map { type ->
            if (type.isInterface) {
                Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
                    if (method.name == "getString") coreVersion else null
                }
            } else {
                0
            }
        }
        val interactor = constructor.newInstance(*arguments.toTypedArray()) as InitialDataInteractor
        return MinVersionCheckFunc(interactor).call(VersionDto(minimum)).materialize().toBlocking().first().throwable
    }

    @Test
    fun versionBelowTheMinimumIsRefused() {
        assertTrue(check("2.0.9", "2.1.0") is AndroidVersionException)
        assertTrue(check("1.9.9", "2.0.0") is AndroidVersionException)
    }

    @Test
    fun sameOrNewerVersionPasses() {
        assertEquals(null, check("2.1.0", "2.1.0"))
        assertEquals(null, check("2.1.1", "2.1.0"))
        assertEquals(null, check("3.0.0", "2.9.9"))
    }
}
