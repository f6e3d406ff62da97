/*
 * Builds a view of the profile saved in preferences: it loads that profile's configuration
 * contents and their details from the local database and sorts them by content type into contact,
 * social, store, schedule, payment and exclusive lists. It then compares today's schedule entries
 * with the device clock to work out whether the profile is closed now and which opening-hours text
 * to show. getInstance builds a new object on every call, so each call queries the database again
 * and recomputes the schedule for the current time.
 */
package top.selvizo.ui.objeto;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjDetalle;
import top.selvizo.data.modelo.sql.ObjPerfil;
import top.selvizo.data.source.basedatos.MContenido;
import top.selvizo.data.source.basedatos.MDetalle;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.ImagenRecurso;
import top.selvizo.data.source.recurso.TextoRecurso;

public class PerfilActivo {

    private static PerfilActivo instance;
    public final ObjPerfil oPerfil;
    public ArrayList<String> lstTelefono, lstCorreo, lstDonar;
    public ArrayList<ObjDetalle> lstRedes, lstTiendas, lstHorarios, lstFormasPagos;
    public ArrayList<String> lstWhatsApp;


    public final ArrayList<ObjDetalle> lstExclusivo;
    public String sHoraAbre;
    private boolean bCerrado, bHayContacto;

    /**
     * The lists must exist before mConfiguraciones fills them, and mConfigurarHorario must run
     * after it because it reads lstHorarios.
     */
    private PerfilActivo(Context context) {
        lstTelefono = new ArrayList<>();
        lstCorreo = new ArrayList<>();
        lstDonar = new ArrayList<>();
        lstRedes = new ArrayList<>();
        lstTiendas = new ArrayList<>();
        lstHorarios = new ArrayList<>();
        lstFormasPagos = new ArrayList<>();
        lstWhatsApp = new ArrayList<>();
        lstExclusivo = new ArrayList<>();
        sHoraAbre = "";
        oPerfil = SPreferencesApp.getInstance(context).getObjPerfil();
        mConfiguraciones(context);
        mConfigurarHorario(context);
    }

    /**
     * No cached copy is returned: each call replaces the stored instance with a newly built one.
     */
    public static PerfilActivo getInstance(Context context){
        instance = new PerfilActivo(context);
        return instance;
    }

    /**
     * This and the next three getters turn a name stored on the profile into an image resource id
     * through ImagenRecurso.
     */
    public int getiResFondo() {
        return ImagenRecurso.getInstance().iResImagen(oPerfil.sFondo);
    }

    public int getiResEncabezado() {
        return ImagenRecurso.getInstance().iResImagen(oPerfil.sEncabezado);
    }

    public int getiResPie() {
        return ImagenRecurso.getInstance().iResImagen(oPerfil.sPie);
    }

    public int getiResPersonaje() {
        return ImagenRecurso.getInstance().iResImagen(oPerfil.sPersonaje);
    }

    public boolean isbHayContacto() {
        return bHayContacto;
    }

    public String getsHoraAbre() {
        return sHoraAbre;
    }

    public boolean isbCerrado() {
        return bCerrado;
    }

    private void mConfiguraciones(Context context) {
        // Each configuration's details are queried separately and routed by its iTCo code; codes
        // other than 91 to 95 and 99 are ignored.
        ArrayList<ObjContenido> lstConfiguraciones = MContenido.getInstance(context).mConsultarConfiguracion(oPerfil.iId);
        for (ObjContenido oConfiguracion : lstConfiguraciones) {
            ArrayList<ObjDetalle> lstDetalles = MDetalle.getInstance(context).mConsultarPorContenido(oConfiguracion.iId);
            switch (oConfiguracion.iTCo) {
                case 99:
                    lstExclusivo.addAll(lstDetalles);
                    break;
                case 91:
                    // The flag is set as soon as a type-91 configuration exists, even if every
                    // detail in it has empty fields.
                    bHayContacto = true;
                    for (ObjDetalle oDetalle : lstDetalles) {
                        // Each detail can add to up to three lists, and each empty or null field
                        // is skipped on its own; the phone is formatted with Formato before it is
                        // stored.
                        if (oDetalle.sValor != null && !oDetalle.sValor.isEmpty()) {
                            lstTelefono.add(Formato.getInstance().mTelefono(oDetalle.sValor));
                        }
                        if(oDetalle.sComplemento2 != null && !oDetalle.sComplemento2.isEmpty()){
                            lstWhatsApp.add(oDetalle.sComplemento2);
                        }
                        if (oDetalle.sComplemento3 != null && !oDetalle.sComplemento3.isEmpty()) {
                            lstCorreo.add(oDetalle.sComplemento3);
                        }
                    }
                    break;
                case 92:
                    for (ObjDetalle oDetalle : lstDetalles) {
                        // Only details with iTCD 14 are kept here; the store, schedule and payment
                        // cases filter on their own iTCD values in the same way.
                        if (oDetalle.iTCD == 14) {
                            lstRedes.add(oDetalle);
                        }
                    }
                    break;
                case 93:
                    for (ObjDetalle oDetalle : lstDetalles) {
                        if (oDetalle.iTCD == 14) {
                            lstTiendas.add(oDetalle);
                        }
                    }
                    break;
                case 94:
                    for (ObjDetalle oDetalle : lstDetalles) {
                        if (oDetalle.iTCD == 13) {
                            lstHorarios.add(oDetalle);
                        }
                    }

                    break;
                case 95:
                    for (ObjDetalle oDetalle : lstDetalles) {
                        if (oDetalle.iTCD == 0) {
                            lstFormasPagos.add(oDetalle);
                        }
                    }

                    break;
            }
        }
    }

    /**
     * Whether the profile is open is decided only by the entry whose day matches today; with no
     * schedule entries at all, it counts as open.
     */
    public void mConfigurarHorario(Context context) {
        TextoRecurso oTextoRecurso = TextoRecurso.getInstance(context);
        // Starts as closed, so a schedule with no entry for today leaves it closed.
        bCerrado = true;
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6 to
        // compare with the day stored in sValor.
        int iHoy = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Hora actual como HHMM
        int iHoraActual = c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE);
        if (!lstHorarios.isEmpty()) {
            for (ObjDetalle oDetalle : lstHorarios) {
                // An empty day becomes -1, which no value of iHoy can equal, so that entry never
                // matches.
                int iDia = oDetalle.sValor.isEmpty() ? -1 : Integer.parseInt(oDetalle.sValor);
                if (iHoy == iDia) {
                    // Times drop the colon, so "09:30" becomes 930. An empty time becomes 2400,
                    // which no HHMM clock value reaches, so an empty start means that window never
                    // opens and an empty end keeps it open until midnight.
                    int iEntrada1 = oDetalle.sDescripcion.isEmpty() ? 2400 : Integer.parseInt(oDetalle.sDescripcion.replace(":", ""));
                    int iSalida1 = oDetalle.sComentario.isEmpty() ? 2400 : Integer.parseInt(oDetalle.sComentario.replace(":", ""));
                    int iEntrada2 = oDetalle.sComplemento2.isEmpty() ? 2400 : Integer.parseInt(oDetalle.sComplemento2.replace(":", ""));
                    int iSalida2 = oDetalle.sComplemento3.isEmpty() ? 2400 : Integer.parseInt(oDetalle.sComplemento3.replace(":", ""));
                    // Both bounds are inclusive: with "09:00" to "18:00", a time of 1800 still
                    // counts as open.
                    if (iHoraActual >= iEntrada1 && iHoraActual <= iSalida1) {
                        bCerrado = false;
                    } else {
                        if (iHoraActual >= iEntrada2 && iHoraActual <= iSalida2) {
                            bCerrado = false;
                        }
                    }
                    // With only one window, the text shows the first opening time until that
                    // window ends (even while it is open) and shows the closed text afterwards,
                    // for example at 1830 after an 1800 close.
                    if (oDetalle.sComplemento2.isEmpty()) {
                        if (iHoraActual > iSalida1) {
                            sHoraAbre = oTextoRecurso.sCerrado;
                        } else {
                            sHoraAbre = oTextoRecurso.getsFormatoAbre(oDetalle.sDescripcion);
                        }
                    } else {
                        // With two windows, both opening times are shown until the first opening
                        // has passed; after that only the second opening time is shown.
                        if (iHoraActual > iEntrada1) {
                            sHoraAbre = oTextoRecurso.getsFormatoAbre(oDetalle.sComplemento2);
                        } else {
                            sHoraAbre = oTextoRecurso.getsFormatoAbre2(oDetalle.sDescripcion, oDetalle.sComplemento2);
                        }
                    }
                    // The first entry for today ends the loop, so its text is kept; any later
                    // entries for the same day are never read.
                    break;
                } else {
                    // Entries for other days set the closed text, which is what remains if no
                    // entry matches today.
                    sHoraAbre = oTextoRecurso.sCerrado;
                }
            }
        } else {
            bCerrado = false;
        }
    }
}
