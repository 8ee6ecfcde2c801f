package app.footy;

/** Marker for the activity that hosts the app's screens; it has no members. */
public interface FragmentInteractionListener3 {
}
