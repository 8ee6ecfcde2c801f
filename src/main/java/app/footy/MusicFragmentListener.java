package app.footy;

/** Marker for the activity that hosts the Radio screen (MusicFragment); it has no members. */
public interface MusicFragmentListener {
}
