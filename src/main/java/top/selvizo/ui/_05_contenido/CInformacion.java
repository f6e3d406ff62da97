/*
 * Fills the information block of a content row from an ObjContenido: name, description,
 * responsible person, place, validity date, hour and cost. mConfiguracion must run before the
 * public helpers that read oObjeto. It sets font sizes from the active user's letter sizes, writes
 * the formatted texts, then hides each label whose source string is empty. Dates are read as
 * yyyyMMdd strings and hours as HH:mm, and both are reformatted for display; costs get a dollar
 * sign and locale grouping.
 */
package top.selvizo.ui._05_contenido;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjTienda;
import top.selvizo.data.modelo.sql.ObjUsuario;
import top.selvizo.data.source.basedatos.MTienda;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.ui.objeto.UsuarioActivo;

public class CInformacion {
    private final View itemView;
    private final UsuarioActivo oUsuarioActivo;
    private ObjContenido oObjeto;
    private TextView lblNombre,lblDescripcion,lblImparte,lblLugar,lblFecha,lblHora,lblCosto,lblBarra;
    private LinearLayout llFecha;
    public CInformacion(View itemView) {
        this.itemView =itemView;
        this.oUsuarioActivo = UsuarioActivo.getInstance(itemView.getContext());
        mComponentes();
    }
    private void mComponentes() {
        this.lblNombre=itemView.findViewById(R.id.lblNombre);
        this.lblDescripcion=itemView.findViewById(R.id.lblDescripcion);
        this.lblImparte=itemView.findViewById(R.id.lblImparte);
        this.lblLugar=itemView.findViewById(R.id.lblLugar);
        this.lblFecha=itemView.findViewById(R.id.lblFecha);
        this.lblHora=itemView.findViewById(R.id.lblHora);
        this.lblCosto=itemView.findViewById(R.id.lblCosto);
        this.llFecha=itemView.findViewById(R.id.llFecha);
        this.lblBarra=itemView.findViewById(R.id.lblBarra);
    }
    /**
     * Order matters: mTamLetras and mMostrar read oObjeto, so it is stored first, and mMostrar
     * runs last so visibility matches the texts just written.
     */
    public void mConfiguracion(ObjContenido oObjeto) {
        this.oObjeto = oObjeto;
        mTamLetras();
        mCargarDatos();
        mMostrar();
    }
    private void mTamLetras() {
        this.lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
        this.lblDescripcion.setTextSize(oUsuarioActivo.getiLetraC());
        this.lblImparte.setTextSize(oUsuarioActivo.getiLetraC());
        this.lblLugar.setTextSize(oUsuarioActivo.getiLetraC());
        this.lblFecha.setTextSize(oUsuarioActivo.getiLetraC());
        this.lblHora.setTextSize(oUsuarioActivo.getiLetraC());
        this.lblCosto.setTextSize(oUsuarioActivo.getiLetraC());

        // Cost font uses size C when a validity date exists; without one, it uses T if an hour
        // exists and E otherwise. This overwrites the C size set on lblCosto above.
        float fTam=oUsuarioActivo.getiLetraC();
        if(oObjeto.sVigencia.isEmpty()){
            fTam=oObjeto.sHora.isEmpty()
                    ?oUsuarioActivo.getiLetraE()
                    : oUsuarioActivo.getiLetraT();
        }
        this.lblCosto.setTextSize(fTam);

        // For type codes 12, 13, 0 and 6 the name always uses size D. For other codes it uses D
        // only when a responsible person is given; otherwise it uses T when a place exists and E
        // when neither does.
        if(this.oObjeto.iTCo==12 || this.oObjeto.iTCo==13 || this.oObjeto.iTCo==0 || this.oObjeto.iTCo==6){
            this.lblNombre.setTextSize(oUsuarioActivo.getiLetraD());
        }else{
            fTam=oUsuarioActivo.getiLetraD();
            if(oObjeto.sResponsable.isEmpty()){
                fTam=oObjeto.sLugar.isEmpty()?oUsuarioActivo.getiLetraE():oUsuarioActivo.getiLetraT();
            }
            this.lblNombre.setTextSize(fTam);
        }
    }
    private void mCargarDatos(){
        this.lblNombre.setText(oObjeto.sNombre);
        this.lblDescripcion.setText(oObjeto.sDescripcion);
        this.lblImparte.setText(oObjeto.sResponsable);
        this.lblLugar.setText(oObjeto.sLugar);
        this.lblCosto.setText(mFormatoCosto(oObjeto.sCosto));
        // The empty end date sends mFormato2Fechas into its single-date branch, so the validity
        // shows as a short day-Mmm-year date.
        this.lblFecha.setText(mFormato2Fechas(oObjeto.sVigencia, ""));
        this.lblHora.setText(mHora12(oObjeto.sHora));
    }
    /**
     * Reads characters 0-4 as year, 4-6 as month and 6-8 as day. A non-empty string shorter than 8
     * characters throws StringIndexOutOfBoundsException. A month outside 1-12 also throws, because
     * mNombreMes returns an empty string before substring(0, 3).
     */
    public String mFormato2Fechas(String sFechaIni, String sFechaFin) {
        String sDia1 = "", sMes1 = "", sAnio1 = "";
        String sDia2 = "", sMes2 = "", sAnio2 = "";
        String sFormatoFecha = "";
        if (!sFechaIni.isEmpty()) {
            sAnio1 = sFechaIni.substring(0, 4);
            sMes1 = sFechaIni.substring(4, 6);
            sDia1 = sFechaIni.substring(6, 8);
        }
        if (!sFechaFin.isEmpty()) {
            sAnio2 = sFechaFin.substring(0, 4);
            sMes2 = sFechaFin.substring(4, 6);
            sDia2 = sFechaFin.substring(6, 8);
        }
        // Same dates give the short form. Same month and year give "day1 al day2 de Mmm del year".
        // Same year gives "day1-Mmm1 al day2-Mmm2 del year", and different years spell out both
        // dates. With only one date set, the start date is used, and an empty start yields an
        // empty result.
        if (!sFechaIni.isEmpty() && !sFechaFin.isEmpty()) {
            if (sFechaIni.equals(sFechaFin)) {
                sFormatoFecha = mFormatoFechaCorta(sFechaIni);
            } else if (!sDia1.equals(sDia2) && sMes1.equals(sMes2) && sAnio1.equals(sAnio2)) {
                sFormatoFecha = sDia1 + " al " + sDia2 + " de " + mNombreMes(Integer.parseInt(sMes1)).substring(0, 3) + " del " + sAnio1;
            } else if (!sMes1.equals(sMes2) && sAnio1.equals(sAnio2)) {
                sFormatoFecha = sDia1 + "-" + mNombreMes(Integer.parseInt(sMes1)).substring(0, 3) + " al " + sDia2 + "-" + mNombreMes(Integer.parseInt(sMes2)).substring(0, 3) + " del " + sAnio1;
            } else if (!sAnio1.equals(sAnio2)) {
                sFormatoFecha = sDia1 + "-" + mNombreMes(Integer.parseInt(sMes1)).substring(0, 3) + "-" + sAnio1 + " al " + sDia2 + "-" + mNombreMes(Integer.parseInt(sMes2)).substring(0, 3) + "-" + sAnio2;
            }
        } else {
            sFormatoFecha = mFormatoFechaCorta(sFechaIni);
        }
        return sFormatoFecha;
    }
    /**
     * Returns day-Mmm-year with a three-letter Spanish month abbreviation, or an empty string for
     * empty input.
     */
    public String mFormatoFechaCorta(String sFecha) {
        String sAnio = "", sMes = "", sDia = "";
        String sFechaCorta = "";
        if (!sFecha.isEmpty()) {
            sAnio = sFecha.substring(0, 4);
            sMes = sFecha.substring(4, 6);
            sDia = sFecha.substring(6, 8);
            sFechaCorta = sDia + "-" + mNombreMes(Integer.parseInt(sMes)).substring(0, 3) + "-" + sAnio;
        }
        return sFechaCorta;
    }
    private String mNombreMes(int iMes) {
        String sMes = "";
        switch (iMes) {
            case 1:sMes = "Enero";break;
            case 2:sMes = "Febrero"; break;
            case 3:sMes = "Marzo"; break;
            case 4:sMes = "Abril"; break;
            case 5:sMes = "Mayo"; break;
            case 6:sMes = "Junio"; break;
            case 7:sMes = "Julio"; break;
            case 8:sMes = "Agosto"; break;
            case 9:sMes = "Septiembre"; break;
            case 10:sMes = "Octubre"; break;
            case 11:sMes = "Noviembre"; break;
            case 12:sMes = "Diciembre"; break;
        }
        return sMes;
    }
    /**
     * Converts an HH:mm string to 12-hour text: "09:30" gives "9:30 am", "15:45" gives "3:45 pm",
     * "00:10" gives "0:10 am", and hour 12 keeps the whole input, so "12:15" gives "12:15 pm".
     * Empty input returns empty, and hours other than 12 need at least 5 characters.
     */
    public String mHora12(String sHora){
        String sHora12="";
        if(!sHora.isEmpty()){
            int iHora=Integer.parseInt(sHora.substring(0,2));

            if(iHora>=12){
                sHora12=iHora<13?sHora+" pm":(iHora-12)+ sHora.substring(2,5)+" pm";
            }else{
                sHora12=iHora+ sHora.substring(2,5)+" am";
            }
        }
        return sHora12;
    }
    private void mMostrar(){
        this.lblNombre.setVisibility(this.oObjeto.sNombre.isEmpty()?View.GONE:View.VISIBLE);
        this.lblDescripcion.setVisibility(this.oObjeto.sDescripcion.isEmpty()?View.GONE:View.VISIBLE);
        this.lblImparte.setVisibility(this.oObjeto.sResponsable.isEmpty()?View.GONE:View.VISIBLE);
        this.lblLugar.setVisibility(this.oObjeto.sLugar.isEmpty()?View.GONE:View.VISIBLE);
        this.lblFecha.setVisibility(this.oObjeto.sVigencia.isEmpty()?View.GONE:View.VISIBLE);
        this.lblHora.setVisibility(this.oObjeto.sHora.isEmpty()?View.GONE:View.VISIBLE);
        this.lblCosto.setVisibility(this.oObjeto.sCosto.isEmpty()?View.GONE:View.VISIBLE);

        // The separator bar stays visible if any of cost, validity or hour has a value.
        this.lblBarra.setVisibility(this.oObjeto.sCosto.isEmpty()&&this.oObjeto.sVigencia.isEmpty()&&this.oObjeto.sHora.isEmpty()?View.GONE:View.VISIBLE);
        // Reads the visibilities set just above, so it must come after them; the date row
        // disappears only when the date, hour and cost labels are all hidden.
        this.llFecha.setVisibility((this.lblFecha.getVisibility()==View.GONE && this.lblHora.getVisibility()==View.GONE && this.lblCosto.getVisibility()==View.GONE)?View.GONE:View.VISIBLE);

        // For type 13 the cost is hidden when the local store table holds a record for the current
        // user and this content id. This runs after llFecha was decided, so the row keeps the
        // visibility computed from the cost text.
        if(this.oObjeto.iTCo==13){/* TIENDA */
            ObjUsuario oUsuario=SPreferencesApp.getInstance(itemView.getContext()).getObjUsuario();
            ObjTienda oTienda=MTienda.getInstance(itemView.getContext()).mConsultarPorId(oUsuario.iId,this.oObjeto.iId);
            this.lblCosto.setVisibility(oTienda!=null?View.GONE:View.VISIBLE);
        }
    }
    /**
     * Exposes the cost label so callers can change it; the next mConfiguracion resets its text,
     * size and visibility.
     */
    public TextView getLblCosto() {
        return lblCosto;
    }
    /**
     * Values containing a dot are parsed as float and others as int, then formatted with the
     * default locale's grouping and prefixed with "$": "1500" gives "$1,500" under an English
     * locale. Empty input is returned unchanged, and non-numeric text throws
     * NumberFormatException.
     */
    public String mFormatoCosto(String sVal) {
        String sValor = sVal;
        NumberFormat nf = NumberFormat.getNumberInstance();
        if (sVal.contains(".")) {
            sValor = "$" + nf.format(Float.parseFloat(sVal));
        } else {
            if (!sVal.isEmpty()) {
                sValor = "$" + nf.format(Integer.parseInt(sVal));
            }
        }
        return sValor;
    }
    /**
     * Blanks the name or the description when its flag is false and restores the text from oObjeto
     * when it is true. Visibility stays as mMostrar set it, and oObjeto must already be set by
     * mConfiguracion.
     */
    public void mVerificarAvances(boolean bMostrarTitulo,boolean bMostrarDescripcion) {
        this.lblNombre.setText(bMostrarTitulo?this.oObjeto.sNombre:"");
        this.lblDescripcion.setText(bMostrarDescripcion?this.oObjeto.sDescripcion:"");
    }
}
