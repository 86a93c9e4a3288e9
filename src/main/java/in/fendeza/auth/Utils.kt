/*
 * Helpers that read the current Firebase user's id, and its ID token, which blocks the calling
 * thread and is null when nobody is signed in.
 */
package `in`.fendeza.auth

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.ExecutionException

/**
 * With no signed-in user this falls back to the fixed "LOCAL_USER" string.
 */
fun getCurrentUserId() = FirebaseAuth.getInstance().currentUser?.uid ?: "LOCAL_USER"

// Blocks until the token task completes
@Throws(InterruptedException::class, ExecutionException::class)
fun fetchUserIdToken() =
    FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.let { Tasks.await(it).token }
