/*
 * Shows a troubleshooting screen whose content follows the three-valued memoryIssueResolved flag
 * of the activity-shared configuration view model. Next and close are passed to that view model,
 * and back does nothing. True shows a success message with a Done button, false hides the content
 * behind a loader, and null shows the content without a loader.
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
import `in`.fendeza.databinding.FragmentConfigurationTroubleshootBinding
import `in`.fendeza.utils.provideRepository
import timber.log.Timber

class ConfigurationTroubleshootFragment : Fragment(), ConfigurationNavigator{

    private lateinit var binding: FragmentConfigurationTroubleshootBinding

    private lateinit var configurationViewModel: ConfigurationViewModel

    override fun close() {
        configurationViewModel.close()
    }

    override fun next() {
        configurationViewModel.next()
    }

    /**
     * Back press has no effect here, so only next and close move the flow on.
     */
    override fun back() {
        //do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_configuration_troubleshoot, container, false)
        binding.navigator = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val repository = provideRepository(requireActivity().applicationContext)
        val viewModelFactory = ConfigurationViewModelFactory(repository)

        // Same activity-scoped instance as the other configuration fragments, so they share the
        // resolved flag.
        configurationViewModel = ViewModelProvider(requireActivity(), viewModelFactory)

            .get(ConfigurationViewModel::class.java)

        configurationViewModel.memoryIssueResolved.observe(viewLifecycleOwner){ isResolved ->
            Timber.d("isResolved - $isResolved")
            // The three branches cover true, false and null in turn, and each one sets how visible
            // the content is.
            if (isResolved == true) {
                binding.tvInstruction.setText(R.string.reset_successful)
                binding.ivInstruction.setImageResource(R.drawable.fendeza_monitor_padding)
                binding.btnNext.setText(R.string.done)
                binding.content.visibility = View.VISIBLE
            } else if (isResolved == false) {
                binding.content.visibility = View.GONE
            } else if (isResolved == null) {
                binding.content.visibility = View.VISIBLE
            }
            // The loader shows only for false; true and null both hide it.
            binding.loaderContainer.visibility = if (isResolved == false) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Holds the simple class name, "ConfigurationTroubleshootFragment".
         */
        val TAG: String = ConfigurationTroubleshootFragment::class.java.simpleName
    }
}
