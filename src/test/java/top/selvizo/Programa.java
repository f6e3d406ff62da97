package top.selvizo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.servidor.Servidor;
import top.selvizo.ui._01_bienvenida.Bienvenida;
import top.selvizo.ui._02_actualizar.Actualizar;
import top.selvizo.ui._03_perfiles.Perfiles;

/**
 * Base of the tests: the stand-in server runs on the port that the string resource url names, the app's singletons start
 * empty, and the program runs from its launcher activity as Android would start each activity it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Programa {
    protected Servidor servidor;

    @Before
    public void iniciarServidor() throws Exception {
        mLimpiarSingletons();
        // FileProvider keeps the first test's cache folder as its root, LocalBroadcastManager the first application,
        // SnackbarManager the snackbar of an earlier test.
        Field fCache = FileProvider.class.getDeclaredField("sCache");
        fCache.setAccessible(true);
        ((Map<?, ?>) fCache.get(null)).clear();
        Field fDifusiones = LocalBroadcastManager.class.getDeclaredField("mInstance");
        fDifusiones.setAccessible(true);
        fDifusiones.set(null, null);
        Field fSnackbar = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
        fSnackbar.setAccessible(true);
        fSnackbar.set(null, null);
        // FCM's topic store and token store keep the application of the test that first started FirebaseMessaging.
        Field fTemas = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference");
        fTemas.setAccessible(true);
        fTemas.set(null, null);
        Field fFichas = Class.forName("com.google.firebase.messaging.FirebaseMessaging").getDeclaredField("store");
        fFichas.setAccessible(true);
        fFichas.set(null, null);
        // Android creates the manifest's content providers before the application; Robolectric's tests do not, so the one
        // that starts FirebaseApp from the string resources is created here from its manifest entry.
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        servidor = Servidor.iniciar(URI.create(RuntimeEnvironment.getApplication().getString(R.string.url)).getPort());
    }

    @After
    public void detenerServidor() {
        servidor.detener();
        FirebaseApp.clearInstancesForTest();
    }

    /** The app's singletons (static fields of their own class) outlive one test in Robolectric's class loader: clear them. */
    private static void mLimpiarSingletons() throws Exception {
        Path raiz = Paths.get("target/classes");
        List<Path> clases = new ArrayList<>();
        try (Stream<Path> s = Files.walk(raiz.resolve("top/selvizo"))) {
            s.filter(p -> p.toString().endsWith(".class")).forEach(clases::add);
        }
        for (Path p : clases) {
            String sNombre = raiz.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            Class<?> c = Class.forName(sNombre, false, Programa.class.getClassLoader());
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper and waits, until the condition holds. */
    public static void esperar(BooleanSupplier condicion, long lMilisegundos) throws InterruptedException {
        long lFin = System.currentTimeMillis() + lMilisegundos;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > lFin) {
                throw new AssertionError("timeout");
            }
            Thread.sleep(20);
        }
    }

    /** The next activity that the app asks to start, or null when none comes within the time. */
    public static Intent siguienteIntent(long lMilisegundos) throws InterruptedException {
        Intent[] intent = new Intent[1];
        try {
            esperar(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, lMilisegundos);
        } catch (AssertionError e) {
            return null;
        }
        return intent[0];
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity abrir(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(c, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the app to ask for an activity of that class and starts it (others asked for first are started too). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T siguiente(Class<T> c, long lMilisegundos) throws Exception {
        long lFin = System.currentTimeMillis() + lMilisegundos;
        while (true) {
            Intent intent = siguienteIntent(Math.max(1, lFin - System.currentTimeMillis()));
            assertNotNull("no se abrió " + c.getSimpleName(), intent);
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(c.getName())) {
                return (T) abrir(intent);
            }
        }
    }

    /** The program's start: the launcher activity, then each screen it opens by itself, up to the first that waits. */
    public static List<Activity> arrancar() throws Exception {
        List<Activity> pantallas = new ArrayList<>();
        pantallas.add(Robolectric.buildActivity(Bienvenida.class).setup().get());
        for (Intent intent; (intent = siguienteIntent(5000)) != null; ) {
            pantallas.add(abrir(intent));
        }
        return pantallas;
    }

    /**
     * From the start, a returning user (stored as if signed in before; "" for none) chooses the profile card with that
     * name in Perfiles; Sincronizar runs and the screen it opens (Contenido, or Juego for a game profile) is returned.
     */
    public static Activity entrarAlPerfil(String sPerfil, String sUsuario, String sClave) throws Exception {
        return entrarAlPerfil(sPerfil, sUsuario, sClave, () -> { });
    }

    /** As above; antesDeSincronizar runs once the card is tapped, before Sincronizar opens. */
    public static Activity entrarAlPerfil(String sPerfil, String sUsuario, String sClave, Runnable antesDeSincronizar) throws Exception {
        if (!sUsuario.isEmpty()) {
            ObjUsuario oUsuario = new ObjUsuario();
            oUsuario.iId = -1;
            oUsuario.sUsuario = sUsuario;
            oUsuario.sClave = sClave;
            SPreferencesApp.getInstance(RuntimeEnvironment.getApplication()).setObjUsuario(oUsuario, "");
        }
        Robolectric.buildActivity(Bienvenida.class).setup();
        siguiente(Actualizar.class, 5000);
        Activity perfiles = siguiente(Perfiles.class, 30000);
        RecyclerView[] rv = new RecyclerView[1];
        esperar(() -> (rv[0] = tarjeta(perfiles, sPerfil)) != null, 5000);
        for (int i = 0; i < rv[0].getChildCount(); i++) {
            if (textos(rv[0].getChildAt(i)).contains(sPerfil)) {
                rv[0].getChildAt(i).performClick();
            }
        }
        antesDeSincronizar.run();
        abrir(siguienteIntent(5000));
        Intent intent = siguienteIntent(30000);
        assertNotNull("Sincronizar no abrió la siguiente pantalla", intent);
        return abrir(intent);
    }

    /** The list of profile cards that holds a card with that name, after choosing its tab. */
    private static RecyclerView tarjeta(Activity perfiles, String sPerfil) {
        TabLayout tlPestanas = perfiles.findViewById(R.id.tlPestanas);
        ViewPager2 vp = perfiles.findViewById(R.id.vpPaginaContenedor);
        for (int t = 0; t < tlPestanas.getTabCount(); t++) {
            vp.setCurrentItem(t, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView lista = lista(perfiles.getWindow().getDecorView(), sPerfil);
            if (lista != null) {
                return lista;
            }
        }
        return null;
    }

    /** The innermost shown list (not a pager's own) with a row that shows that text. */
    public static RecyclerView lista(View view, String sTexto) {
        RecyclerView lista = null;
        for (RecyclerView rv : vistas(view, RecyclerView.class)) {
            if (rv.isShown() && textos(rv).contains(sTexto)) {
                lista = rv;
            }
        }
        return lista;
    }

    /** The views of that class under a view. */
    public static <T extends View> List<T> vistas(View view, Class<T> c) {
        List<T> lst = new ArrayList<>();
        if (c.isInstance(view)) {
            lst.add(c.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lst.addAll(vistas(((ViewGroup) view).getChildAt(i), c));
            }
        }
        return lst;
    }

    /** The texts that a screen shows. */
    public static List<String> textos(View view) {
        List<String> lst = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return lst;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lst.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lst.addAll(textos(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lst;
    }

    public static List<String> textos(Activity activity) {
        return textos(activity.getWindow().getDecorView());
    }

    /** The dialog shown with that tag. */
    public static DialogFragment dialogo(Activity activity, String sTag) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(sTag);
    }

    /** Writes a PNG of the screen under target/pantallas. */
    public static File foto(Activity activity, String sNombre) throws Exception {
        View raiz = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, raiz.getWidth()), Math.max(1, raiz.getHeight()), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(bitmap));
        File archivo = new File("target/pantallas/" + sNombre + ".png");
        archivo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(archivo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return archivo;
    }
}
