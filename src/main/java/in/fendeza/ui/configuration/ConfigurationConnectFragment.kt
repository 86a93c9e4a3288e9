/*
 * Connect step of configuration. It inflates its layout and then fetches the
 * ConfigurationViewModel scoped to the hosting activity, sharing one instance with the other
 * fragments in that activity.
 */
package `in`.fendeza.ui.configuration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentConfigurationConnectBinding
import `in`.fendeza.utils.provideRepository

/**
 * Fragment for the configuration connect stage.
 */
class ConfigurationConnectFragment : Fragment() {

    private lateinit var configurationViewModel: ConfigurationViewModel
    private lateinit var binding: FragmentConfigurationConnectBinding

    companion object {
        val TAG = "ConfigurationConnectFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_configuration_connect, container, false)
        return binding.root
    }

    // This is to share configurationViewModel between its parent and this fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val repository = provideRepository(requireActivity().applicationContext)
        val viewModelFactory = ConfigurationViewModelFactory(repository)

        // ViewModelProvider reuses an existing instance for the activity. The factory, which
        // builds the view model with a repository from the application context, runs only when
        // none exists yet.
        configurationViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(ConfigurationViewModel::class.java)
    }
}
