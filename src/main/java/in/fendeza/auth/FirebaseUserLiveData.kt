/*
 * Exposes the signed-in Firebase user as LiveData. The current user is read once when the object
 * is created, then refreshed by an auth-state listener only while observers are active: onActive
 * adds the listener and onInactive removes it.
 */
package `in`.fendeza.auth

import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

object FirebaseUserLiveData : LiveData<FirebaseUser>() {

    private val auth = FirebaseAuth.getInstance()

    private val authStateListener: FirebaseAuth.AuthStateListener

    init {
        authStateListener = FirebaseAuth.AuthStateListener {
            value = auth.currentUser
        }
        // This seeds the value, so the first observer gets a user, or null, before any auth event
        // fires.
        value = auth.currentUser
    }

    override fun onActive() {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.addAuthStateListener(authStateListener)
    }

    override fun onInactive() {
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.removeAuthStateListener(authStateListener)
    }
}
