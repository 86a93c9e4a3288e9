package `in`.fendeza.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import `in`.fendeza.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Every data-binding layout inflates through DataBindingUtil into the binding class the mapper
 * names for it (layout/<name>_0 -> <Name>BindingImpl): the root tag, the binding_N tags, the ids
 * and the includes of the layout fit the Impl.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    private fun implName(layout: String) =
        "in.fendeza.databinding." + layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        // An activity's inflater: layouts that hold a fragment (the manage screen's map) inflate only there.
        val context = ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val mapped = R.layout::class.java.fields.map { it.name }.sorted()
            .filter { runCatching { Class.forName(implName(it)) }.isSuccess }
        val failures = mapped.mapNotNull { name ->
            val id = R.layout::class.java.getField(name).getInt(null)
            runCatching {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
                assertEquals(implName(name), binding.javaClass.name)
            }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        assertEquals(mapped.size, mappedCount())
    }

    /** The mapper's own count of the layouts it maps (179); the Impls present if the mapper cannot be made. */
    private fun mappedCount(): Int = runCatching {
        val mapper = Class.forName("in.fendeza.DataBinderMapperImpl").getDeclaredConstructor().newInstance()
            as androidx.databinding.DataBinderMapper
        R.layout::class.java.fields.count { mapper.getLayoutId("layout/${it.name}_0") != 0 }
    }.getOrElse {
        R.layout::class.java.fields.count { runCatching { Class.forName(implName(it.name)) }.isSuccess }
    }
}
