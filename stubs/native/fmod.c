/* Stand-in for libfmod.so and libfmodstudio.so, the FMOD audio engine: an empty library that
 * AppActivity's System.loadLibrary calls can find on java.library.path. */
