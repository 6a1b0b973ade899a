/* Stand-in for the native "game" library (the Cocos2d-x engine and the game's Lua code), which
   Chinesehero loads with System.loadLibrary("game"). The build compiles this empty file into
   target/native/libgame.so so that the load succeeds off the device. */
