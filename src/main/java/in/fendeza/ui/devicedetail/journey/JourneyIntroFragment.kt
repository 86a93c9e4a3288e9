/*
 * Collects a journey name and hands off to a map screen. The GPS flag is read from the fragment
 * arguments in onCreate. onViewCreated greets the signed-in user, gets the JourneyViewModel and
 * wires both start controls to startJourney. startJourney checks the name, then either starts
 * location tracking and opens MapJourneyFragment, or opens MapGpsJourneyFragment without starting
 * tracking. The action bar is hidden while the fragment is resumed and shown again when it stops.
 */
package `in`.fendeza.ui.devicedetail.journey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.firebase.auth.FirebaseAuth

import `in`.fendeza.R
import `in`.fendeza.databinding.FragmentJourneyIntroBinding
import `in`.fendeza.utils.FirebaseAnalyticsLogger
import `in`.fendeza.utils.provideRepository

import androidx.lifecycle.ViewModelProvider

class JourneyIntroFragment : Fragment() {
    private var journeyViewModel: JourneyViewModel? = null
    private lateinit var binding: FragmentJourneyIntroBinding
    var isGPSJourney : Boolean = false
    companion object {
        @JvmStatic
        fun newInstance(isGPSJourney: Boolean = false): JourneyIntroFragment {
            val fragment = JourneyIntroFragment()
            val args = Bundle()
            args.putBoolean("GPS_JOURNEY", isGPSJourney)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields false, so an instance built without newInstance opens the
            // non-GPS flow.
            isGPSJourney = it.getBoolean("GPS_JOURNEY", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey_intro, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mUser = FirebaseAuth.getInstance().currentUser
        FirebaseAnalyticsLogger.logScreenEvent(context, "JourneyNameScreen")
        if (mUser != null) {
            // Only the signed-in branch wraps the display name in HTML bold tags; the signed-out
            // greeting has no name to emphasise.
            binding.helloText = "Hello <b>${mUser.displayName}, </b>"
        } else {
            binding.helloText = "Hello, "
        }
        val repository = provideRepository(requireContext().applicationContext)
        val factory = JourneyViewmodelFactory(repository)
        // The provider is scoped to the activity, so any fragment in the same activity that asks
        // for JourneyViewModel gets this same instance and its state.
        journeyViewModel = ViewModelProvider(requireActivity(), factory).get(JourneyViewModel::class.java)

        // The label and the icon both start the journey, so they must stay on the same path.
        binding.tvStartJourney.setOnClickListener {
            startJourney()
        }

        binding.ivStartJourney.setOnClickListener {
            startJourney()
        }
    }

    private fun startJourney() {
        // Only an empty field is rejected; a name made of spaces passes this check.
        if(binding.etJourneyName.text?.length == 0) {
            binding.etJourneyName.error = "Enter journey name"
            return
        }
        // journeyViewModel is assigned in onViewCreated before the listeners exist, so a click
        // normally reaches the branches below.
        if (journeyViewModel != null) {
          if (!isGPSJourney) {
              // Tracking starts with whatever deviceId the view model holds at this moment, which
              // may be null.
              journeyViewModel!!.startLocationTracking(binding.etJourneyName.text.toString())
              // No addToBackStack is used, so Back does not return to this intro screen after the
              // swap.
              activity?.supportFragmentManager?.beginTransaction()
                  ?.replace(R.id.fragment_container, MapJourneyFragment.newInstance(binding.etJourneyName.text.toString()))
                  ?.commit()
          } else {
              activity?.supportFragmentManager?.beginTransaction()
                  ?.replace(R.id.fragment_container, MapGpsJourneyFragment.newInstance(binding.etJourneyName.text.toString()))
                  ?.commit()
          }
        }
    }


    override fun onResume() {
        (activity as AppCompatActivity).supportActionBar?.hide()
        super.onResume()
    }

    override fun onStop() {
        (activity as AppCompatActivity).supportActionBar?.show()
        super.onStop()
    }
}
