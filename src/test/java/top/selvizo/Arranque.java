package top.selvizo;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): with the stand-in server running, the launcher activity runs under Robolectric and
 * the app goes on by itself; each screen it reaches is printed (name and visible texts) and saved as a PNG under
 * target/pantallas. Run it with: mvn test -Dtest=Arranque
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque extends Programa {
    @Test
    public void programa() throws Exception {
        List<Activity> pantallas = arrancar();
        for (int i = 0; i < pantallas.size(); i++) {
            Activity activity = pantallas.get(i);
            String sNombre = (i + 1) + "_" + activity.getClass().getSimpleName();
            System.out.println("== " + activity.getClass().getName() + "  -> " + foto(activity, sNombre));
            for (String sTexto : textos(activity)) {
                System.out.println("   " + sTexto);
            }
        }
    }
}
