/*
 * Turns milliseconds into h:mm:ss for an hour or more and into m:ss otherwise.
 */
package com.drabedex.hdvidplayer.whatsppstatus;

public class TimeFormatter {

    public String formatDuration(long duration) {
        String hourText = "";
        // Example: 3,725,000 ms gives 1 hour, then 2 minutes, then 5 seconds, so "1:02:05"; 65,000
        // ms gives "1:05".
        int hours = (int) (duration / (60 * 60 * 1000));
        duration = duration % (60 * 60 * 1000);
        int minutes = (int) duration / (60 * 1000);
        duration = duration % (60 * 1000);
        int seconds = (int) (duration / 1000);

        if(hours > 0)
            hourText = hours + ":";

        String secondsText = seconds < 10 ? "0" + seconds : "" + seconds;
        String minutesText = minutes + "";
        if(hourText.length() > 0 && minutes < 10){
            minutesText = "0" + minutes;
        }
        return hourText + minutesText + ":" + secondsText;
    }

}
