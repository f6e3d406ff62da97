package top.selvizo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import top.selvizo.Programa;
import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjOpinion;
import top.selvizo.data.source.basedatos.MOpinion;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui._06_detalle.Detalle;

/** [F] The detail screen Detalle, opened from a content card as the program does. */
public class DetalleTest extends Programa {

    @Test
    public void abrirUnaTarjetaAvisaQueSeVioYMuestraSusRenglonesYElPie() throws Exception {
        Detalle d = abrirDetalle("Panadería La Espiga", "cliente", "cliente123", "Nuestra historia");

        // The "seen" call: the server keeps it, then the local opinion is marked seen.
        esperar(() -> MOpinion.getInstance(d).mConsultarPorUsuarioContenido(2, 45) != null, 5000);
        assertEquals(1, MOpinion.getInstance(d).mConsultarPorUsuarioContenido(2, 45).iVisto);
        assertEquals(1, entero(servidor.getFilas("opinion", "iUsu", 2, "iPCo", 45, "iDetalle", 0).get(0), "iVisto"));

        assertEquals("Nuestra historia", ((Toolbar) d.findViewById(R.id.tbHerramientas)).getTitle());
        assertNotNull(renglon(d, "Desde 1985"));
        assertTrue(textos(renglon(d, "Los inicios")).contains("Primer párrafo"));
        assertNotNull(renglon(d, "Los inicios").findViewById(R.id.chxLeido));
        assertTrue(textos(renglon(d, "Horario de atención")).contains("07:00"));
        assertTrue(textos(renglon(d, "Precios de mayoreo")).contains("10% de descuento"));
        assertTrue(textos(renglon(d, "Café de olla")).contains("$25.00"));
        assertNotNull(renglon(d, "Postal del aniversario"));

        List<String> pie = textos(d.findViewById(R.id.llPie));
        assertTrue(pie.toString(), pie.contains("Síguenos") && pie.contains("Tienda") && pie.contains("Teléfono"));
        assertTrue(pie.toString(), pie.contains("Receta de conchas"));
        assertFalse(pie.toString(), pie.contains("Comprar") || pie.contains("Enviar"));
    }

    @Test
    public void siguienteYAnteriorAbrenElContenidoVecinoDeLaPublicacion() throws Exception {
        Detalle concha = abrirDetalle("Panadería La Espiga", "cliente", "cliente123", "Concha de vainilla");
        TextView lblSiguiente = concha.findViewById(R.id.lblSiguiente);
        assertEquals("Cuernito", lblSiguiente.getText().toString());
        assertEquals(View.GONE, concha.findViewById(R.id.lblAnterior).getVisibility());

        lblSiguiente.performClick();
        assertTrue(concha.isFinishing());
        Detalle cuernito = siguiente(Detalle.class, 5000);
        assertEquals("Cuernito", ((Toolbar) cuernito.findViewById(R.id.tbHerramientas)).getTitle());
        assertNotNull(renglon(cuernito, "Harina, mantequilla y levadura"));
        esperar(() -> !servidor.getFilas("llamada", "sMetodo", "getWSCrearOpinion", "contenido", "41").isEmpty(), 5000);
        assertEquals(View.GONE, cuernito.findViewById(R.id.lblSiguiente).getVisibility());

        TextView lblAnterior = cuernito.findViewById(R.id.lblAnterior);
        assertEquals("Concha de vainilla", lblAnterior.getText().toString());
        lblAnterior.performClick();
        assertEquals("Concha de vainilla", ((Toolbar) siguiente(Detalle.class, 5000).findViewById(R.id.tbHerramientas)).getTitle());
    }

    // ---------------------------------------------------------------------------------------------

    /** From the start, the user enters the profile and taps the card of that content: Detalle opens. */
    private Detalle abrirDetalle(String sPerfil, String sUsuario, String sClave, String sTarjeta) throws Exception {
        Activity contenido = entrarAlPerfil(sPerfil, sUsuario, sClave);
        // A returning user who already went through the tutorials.
        SPreferencesApp.getInstance(contenido).mActualizarTutorial(false);
        View tarjeta = tarjeta(contenido, sTarjeta);
        assertNotNull("sin tarjeta " + sTarjeta, tarjeta);
        tarjeta.performClick();
        return siguiente(Detalle.class, 5000);
    }

    /** The card with that text: in the shown lists, else in every tab and sub-tab of Contenido. */
    private static View tarjeta(Activity contenido, String sNombre) {
        View raiz = contenido.getWindow().getDecorView();
        ViewPager2 vp = contenido.findViewById(R.id.vpPaginaContenedor);
        for (int t = 0; t < vp.getAdapter().getItemCount(); t++) {
            vp.setCurrentItem(t, false);
            shadowOf(Looper.getMainLooper()).idle();
            for (ViewPager2 sub : vistas(raiz, ViewPager2.class)) {
                if (sub == vp || !sub.isShown()) continue;
                for (int s = 0; s < sub.getAdapter().getItemCount(); s++) {
                    sub.setCurrentItem(s, false);
                    shadowOf(Looper.getMainLooper()).idle();
                    for (RecyclerView rv : vistas(sub, RecyclerView.class)) {
                        View v = rv.getParent() instanceof ViewPager2 ? null : renglon(rv, sNombre);
                        if (v != null) return v;
                    }
                }
            }
        }
        return null;
    }

    /** The row of the detail list that shows that text (scrolled into view). */
    private static View renglon(Detalle d, String sTexto) {
        List<RecyclerView> lst = vistas(d.getWindow().getDecorView(), RecyclerView.class);
        Collections.reverse(lst);
        for (RecyclerView rv : lst) {
            View v = rv.getParent() instanceof ViewPager2 || !rv.isShown() ? null : renglon(rv, sTexto);
            if (v != null) return v;
        }
        throw new AssertionError("sin renglon " + sTexto);
    }

    private static View renglon(RecyclerView rv, String sTexto) {
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && textos(h.itemView).contains(sTexto)) return h.itemView;
        }
        return null;
    }

    private static int entero(JsonObject o, String sCampo) {
        return o.has(sCampo) ? o.get(sCampo).getAsInt() : 0;
    }
}
