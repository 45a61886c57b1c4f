/*
 * Maps a level number to its badge drawable id.
 */
package com.meldezo.utils;

import com.meldezo.borker.R;

public class LevelUtils {
    public static  int getLevelID(int profes){
        // Levels 1 to 9 each map to icon_level_N; any other value, including 0 and negatives,
        // returns -1, which is not a drawable id, so callers need to test for it before using the
        // result.
        int iconId = -1;
        if(profes == 1){
            iconId = R.drawable.icon_level_1;
        }else if(profes == 2){
            iconId = R.drawable.icon_level_2;
        }else if(profes == 3){
            iconId = R.drawable.icon_level_3;
        }else if(profes == 4){
            iconId = R.drawable.icon_level_4;
        }else if(profes == 5){
            iconId = R.drawable.icon_level_5;
        }else if(profes == 6){
            iconId = R.drawable.icon_level_6;
        }else if(profes == 7){
            iconId = R.drawable.icon_level_7;
        }else if(profes == 8){
            iconId = R.drawable.icon_level_8;
        }else if(profes == 9){
            iconId = R.drawable.icon_level_9;
        }
        return iconId;
    }
}
