package selvaren.com.arrangers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Starts the app under Robolectric, its host here, from the manifest (App, then the launcher
 * SplashActivity), and runs the steps given in the system property "steps", separated by ";", or
 * read line by line from a file (or a named pipe, to drive it by hand) given as "steps=@path".
 * After each step it prints what the screen shows. Not a test: README says how to start it.
 *
 * Steps: wait SECONDS | click ID | type ID TEXT | code ID PHONE-OR-EMAIL (types the code the
 * stand-in sent there) | item LIST POSITION ID (taps view ID in that row of a list) | tap TEXT (taps the
 * shown text) | touch (a touch in the middle of the screen) | swipe ID (a swipe across it to the left) |
 * back | show
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws IOException {
        AppDriver app = new AppDriver().launch();
        System.out.println(app.describe());
        for (Iterator<String> steps = steps(); steps.hasNext(); ) {
            String step = steps.next().trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("quit")) {
                break;
            }
            System.out.println("> " + step);
            try {
                perform(app, step.split(" ", 3));
            } catch (RuntimeException | AssertionError e) {
                System.out.println("! " + e.getMessage());
            }
            System.out.println(app.describe());
        }
    }

    private static void perform(AppDriver app, String[] step) {
        switch (step[0]) {
            case "wait":
                app.waitFor(Duration.ofMillis((long) (Double.parseDouble(step[1]) * 1000)));
                break;
            case "click":
                app.click(step[1]);
                break;
            case "type":
                app.type(step[1], step.length > 2 ? step[2] : "");
                break;
            case "code":
                app.type(step[1], AppDriver.codeSentTo(step[2]));
                break;
            case "item": {
                String[] row = step[2].split(" ");
                app.clickItem(step[1], Integer.parseInt(row[0]), row[1]);
                break;
            }
            case "tap":
                app.clickText(step.length > 2 ? step[1] + " " + step[2] : step[1]);
                break;
            case "swipe":
                app.swipe(step[1]);
                break;
            case "touch":
                app.touch();
                break;
            case "back":
                app.back();
                break;
            case "show":
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step[0]);
        }
    }

    private static Iterator<String> steps() throws IOException {
        String steps = System.getProperty("steps", "");
        if (steps.startsWith("@")) {
            BufferedReader reader = new BufferedReader(new FileReader(steps.substring(1)));
            return reader.lines().iterator();
        }
        return Arrays.asList(steps.split(";")).iterator();
    }
}
