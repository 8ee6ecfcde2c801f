package app.footy;

import android.os.Binder;

import com.telmerex.www.footypredictor.MusicService;

/**
     * Custom Binder class to allow clients to bind to this service.
     */
    public final class MusicBinder extends Binder {
        /**
         * The service passed in at construction, fixed for this binder's lifetime, so bound
         * clients reach it through this field.
         */
        public final MusicService service;

        /**
         * Constructor for the MusicBinder.
         *
         * @param service The instance of MusicService to bind to.
         */
        public MusicBinder(MusicService service) {
            this.service = service;
        }


    }
