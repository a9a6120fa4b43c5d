/*
 * Stand-in for the game's native engine, libtetrominos.so, which is not rebuilt here.
 * Main loads it with System.loadLibrary("tetrominos"); this library only lets that load succeed.
 */
int JNI_OnLoad(void *vm, void *reserved) {
	return 0x00010006; /* JNI_VERSION_1_6 */
}
