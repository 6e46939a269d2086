#!/usr/bin/env python3
# Stand-in for the vendor's servers (auth.vendor.example, local.vendor.example) and the factory's server (the seed's
# baseURL host): answers every call the app makes from seed.json and keeps the state the calls change.
import argparse
import io
import json
import os
import re
import secrets
import shutil
import ssl
import subprocess
import sys
import tempfile
import threading
import traceback
import zipfile
from datetime import datetime, timedelta
from decimal import Decimal, ROUND_HALF_UP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse

DT = "%d-%m-%Y %H:%M:%S"   # the app's "dd-MM-yyyy HH:mm:ss"
D = "%d-%m-%Y"             # the app's "dd-MM-yyyy"
VENDOR_HOSTS = ["auth.vendor.example", "local.vendor.example", "auth.client.example"]
GROUPS = {"1": "Early", "0": "GENERAL"}   # any other variety group is "REJECTED" (TareFragment)


class Refused(Exception):
    """Answered as success "false" with the message."""


def refuse(message):
    raise Refused(message)


def jfmt(x):
    """Java's String.format("%.2f", x): half-up on the shortest decimal form of the double."""
    return str(Decimal(repr(float(x))).quantize(Decimal("0.01"), ROUND_HALF_UP))


def val(b, *keys):
    for k in keys:
        if isinstance(b, dict) and b.get(k) is not None:
            return str(b[k]).strip()
    return ""


def android(b):
    return val(b, "androidID", "AndroidID", "machineID")


def day_of(text):
    """The date of "dd-MM-yyyy[ HH:mm:ss]", also with dots (offline departures), or None."""
    m = re.match(r"\s*(\d{1,2})[-.](\d{1,2})[-.](\d{4})", text or "")
    try:
        return datetime(int(m.group(3)), int(m.group(2)), int(m.group(1))).date() if m else None
    except ValueError:
        return None


def ok(message, **data):
    return dict(success="true", message=message, **data)


def listing(rows):
    return ok("Success", data=rows) if rows else refuse("No Record Found")


class Store:
    def __init__(self, seed):
        self.seed, self.lock, now = seed, threading.Lock(), datetime.now()
        today = now.replace(hour=0, minute=0, second=0, microsecond=0)
        self.factories = {f["factoryID"]: f for f in seed["factories"]}
        self.centres, self.trucks = {}, []
        for c in seed["centres"]:
            c = dict(c, freeDate=(today + timedelta(days=c["freeDay"])).strftime(D))
            self.centres[(c["factoryID"], c["centreCode"])] = c
            self.trucks += [dict(t, factoryID=c["factoryID"], centreCode=c["centreCode"]) for t in c["trucks"]]
        self.varieties = {v["varietyCode"]: v for v in seed["varieties"]}
        self.control = {v["varietyControlCode"]: v for v in seed["varietyControl"]}
        self.crops = {c["cropTypeID"]: c for c in seed["cropTypes"]}
        self.modes = {m["modeCode"]: m for m in seed["modes"]}
        self.villages = {(v["factoryID"], v["villageCode"]): v for v in seed["villages"]}
        self.growers = {(g["factoryID"], g["villageCode"], g["growerCode"]):
                        dict(g, villageName=self.villages[(g["factoryID"], g["villageCode"])]["villageName"])
                        for g in seed["growers"]}
        self.societies = {g["societyID"]: g["societyName"] for g in seed["growers"]}
        self.tickets = {}
        for t in seed["tickets"]:
            supply = (today + timedelta(days=t["supplyDay"])).replace(hour=6)
            self.tickets[(t["factoryID"], t["supplyTicketNo"])] = dict(
                t, expectedSupplyDate=supply.strftime(DT), gross=None, tare=None)
        self.challans, self.tokens, self.devices, self.summaries = [], {}, {}, []

    # ---- lookups shared by the handlers
    def factory(self, b):
        fid = val(b, "factoryID", "FactoryID")
        if fid == "1" and "1" not in self.factories:
            fid = self.seed["individualFactoryID"]
        f = self.factories.get(fid) or refuse("Invalid Factory")
        if val(b, "seasonID") and val(b, "seasonID") != f["seasonID"]:
            refuse("Invalid Season")
        return f

    def centre(self, f, b):
        code = val(b, "centreCode")
        if not code:   # calls without a centre code belong to the centre the device logged in at
            dev = self.devices.get(android(b), {})
            code = dev.get("centreCode", "") if dev.get("factoryID") == f["factoryID"] else ""
        return self.centres.get((f["factoryID"], code)) or refuse("Invalid Centre Code")

    def ctx(self, b):
        f = self.factory(b)
        return f, self.centre(f, b)

    def operator(self, c, code):
        return next((o for o in c["operators"] if o["operatorCode"] == code), None) or refuse("Invalid Operator")

    def find_truck(self, fid, number):
        n = number.upper()
        return next((t for t in self.trucks if t["factoryID"] == fid
                     and n in (t["truckNumber"].upper(), t["truckRegistrationNo"].upper())), None)

    def truck(self, f, number):
        return self.find_truck(f["factoryID"], number) or refuse("Invalid Truck Number")

    def challans_of(self, t):
        return [ch for ch in self.challans if ch["factoryID"] == t["factoryID"]
                and ch["truckNumber"] == t["truckNumber"] and not ch["cancelled"]]

    def open_challan(self, t):
        return next((ch for ch in reversed(self.challans_of(t)) if not ch["departureDate"]), None)

    def ticket(self, f, c, number):
        t = self.tickets.get((f["factoryID"], number)) or refuse("Invalid Ticket Number")
        if c and t["centreCode"] != c["centreCode"] and t["centreCode"] not in c["allowedCentres"].split(","):
            refuse("Ticket Not Allowed At This Centre")
        return t

    def grower_of(self, t):
        g = t["gross"] or t
        return self.growers.get((t["factoryID"], g["villageCode"], g["growerCode"])) or \
            self.growers.get((t["factoryID"], t["villageCode"], t["growerCode"]))

    def match_grower(self, g, b):
        """The typed village and grower (or UGC) must be the purchy's, as in the offline checks."""
        ugc, village, code = val(b, "UGCFlag") == "1", val(b, "villageCode"), val(b, "growerCode")
        if village != g["villageCode"] and (village or not ugc):
            refuse("Invalid Village Code")
        if code != (g["uniqueGrowerCode"] if ugc else g["growerCode"]):
            refuse("Invalid UGC Code" if ugc else "Invalid Grower Code")

    def gross_grower(self, c, t, b):
        """The grower a gross is for; a free purchy (grower "0") takes the typed grower of its society."""
        if t["growerCode"] not in ("", "0"):
            g = self.grower_of(t)
            self.match_grower(g, b)
            return g
        if datetime.now() <= datetime.strptime(c["freeDate"], D):
            refuse("Free Purchy not allowed.")
        ugc, village, code = val(b, "UGCFlag") == "1", val(b, "villageCode"), val(b, "growerCode")
        g = next((g for (fid, _, _), g in self.growers.items() if fid == t["factoryID"] and (
            (ugc and code == g["uniqueGrowerCode"] and village in ("", g["villageCode"]))
            or (not ugc and (village, code) == (g["villageCode"], g["growerCode"])))), None)
        if not g:
            refuse("Grower and Village not matched.")
        if g["societyID"] != t["societyID"]:
            refuse("Society not matched.")
        return g

    def next_no(self, c, key):
        c[key] = str(int(c[key]) + 1)
        return c[key]

    def raise_no(self, c, key, number):
        try:
            c[key] = str(max(int(c[key]), int(float(number))))
        except ValueError:
            pass

    def group_name(self, variety_code, crop_id):
        v, crop = self.varieties.get(variety_code, {}), self.crops.get(crop_id, {})
        return (GROUPS.get(v.get("varietyGroupID"), "REJECTED") + " " + crop.get("cropTypeName", "")).strip()

    def weighed(self, c, kind, day=None):
        """Tickets whose gross or tare was done at centre c (on day, if given)."""
        return [t for t in self.tickets.values() if t[kind] and t["factoryID"] == c["factoryID"]
                and t[kind]["centreCode"] == c["centreCode"] and (day is None or day_of(t[kind]["date"]) == day)]

    def token_ok(self, header):
        token = (header or "").replace("Bearer", "", 1).strip()
        return token in self.tokens and self.tokens[token] > datetime.now()

    # ---- vendor: factory list, registration, refresh, app update
    def config(self, f):
        keys = ["factoryGroup", "factoryID", "factoryName", "seasonID", "seasonName", "developmentURL", "stagingURL",
                "production1URL", "production2URL", "production3URL", "implementationType", "baseURL"]
        return dict({k: f[k] for k in keys}, apkCurrentVersion=self.seed["application"]["apkVersion"])

    def list_factory(self, b):
        return ok("Success", data=[{"factoryID": f["factoryID"], "factoryName": f["factoryName"]}
                                   for f in self.factories.values()])

    def factory_config(self, b):
        if val(b, "applicationID") != self.seed["application"]["applicationID"]:
            refuse("Invalid Application")
        if "userName" in b and not val(b, "userName"):
            refuse("Enter User Name")
        f = self.factories.get(val(b, "factoryID")) or refuse("Invalid Factory")
        return ok("Success", data=[self.config(f)])

    def check_application_user(self, b):
        app = self.seed["application"]
        version = lambda v: [int(x) for x in re.findall(r"\d+", v)]
        if val(b, "applicationID") != app["applicationID"]:
            return {"Success": "false", "Message": "Invalid Application", "APKFile": "", "UpdateStatus": "false"}
        due = version(val(b, "version")) < version(app["apkVersion"])
        return {"Success": "true", "Message": "Update available" if due else "Application is up to date",
                "APKFile": app["apkFile"], "UpdateStatus": "true" if due else "false"}

    def apk(self, name):
        app = self.seed["application"]
        if name != app["apkFile"]:
            return None
        data = io.BytesIO()
        with zipfile.ZipFile(data, "w") as z:
            z.writestr("version.txt", "centre weighment " + app["apkVersion"] + "\n")
        return data.getvalue()

    # ---- factory server: login and centre parameters
    def login(self, b):
        auth = self.seed["auth"]
        if (val(b, "username"), val(b, "password")) != (auth["username"], auth["password"]):
            return {"success": "false", "message": "Invalid username or password", "token": "", "expiration": ""}
        token, expires = secrets.token_hex(24), datetime.now() + timedelta(minutes=auth["tokenMinutes"])
        self.tokens[token] = expires
        return ok("Success", token=token, expiration=expires.strftime(DT))

    def login_credential(self, b):
        f = self.factory(b)
        code, user = val(b, "centreCode"), val(b, "LoginUserCode")
        centres = [self.centre(f, b)] if code else [c for c in self.centres.values() if c["factoryID"] == f["factoryID"]]
        for c in centres:
            for o in c["operators"]:
                if o["operatorCode"] == user:
                    if o["password"] != val(b, "LoginUserPassword"):
                        refuse("Wrong Password")
                    self.devices[android(b)] = dict(self.devices.get(android(b), {}), factoryID=f["factoryID"],
                                                    centreCode=c["centreCode"], operatorCode=user)
                    return ok("Login Successful", adminPassword=c["adminPassword"], loginUserCode=user,
                              clerkName=o["operatorName"], centreCode=c["centreCode"], centreName=c["centreName"],
                              caneOfficerPass=c["caneOfficerPass"])
        refuse("Operator Not Found")

    def admin_parameter(self, b):
        f = self.factory(b)
        if android(b) not in self.devices:
            refuse("Device Not Registered, Please Login Again")
        c = self.centre(f, {"androidID": android(b)})
        keys = ["weightmentByDigitizerGross", "weightmentByDigitizerTare", "receiptReprintPassword", "dontApplyZeroCheck",
                "stopWeighment", "defaultGateway", "askTarePrint", "purchaseReprintAllowed", "receiptReprintAllowed",
                "purchaseReprintPassword", "freeDate", "dontPrintQtyInChallan", "centreCode"]
        return ok("Success", centerAdminPassword=c["adminPassword"], factoryID=f["factoryID"], **{k: c[k] for k in keys})

    def truck_list(self, b):
        f, c = self.ctx(b)
        rows = [{"truckNo": t["truckNumber"], "truckName": t["truckRegistrationNo"], "grossCount": str(len(ch["tickets"]))}
                for t in self.trucks for ch in [self.open_challan(t)] if ch and ch["centreCode"] == c["centreCode"]]
        return ok("Success", data=rows)

    def weighment_parameters(self, b):
        f, c = self.ctx(b)
        return ok("Success", decryptString=c["digitizerParameters"])

    def device_type(self, b):
        f = self.factory(b)
        self.devices[android(b)] = dict(self.devices.get(android(b), {}), deviceType=val(b, "deviceType"))
        return ok("Device Type Updated Successfully")

    # ---- masters
    def bad_cane_reasons(self, b):
        self.factory(b)
        return ok("Success", data=self.seed["badCaneReasons"])

    def variety_list(self, b):
        self.factory(b)
        return ok("Success", data=[{"varietyCode": v["varietyCode"], "varietyName": v["varietyName"]}
                                   for v in self.varieties.values()])

    def crop_type_list(self, b):
        self.factory(b)
        return ok("Success", data=self.seed["cropTypes"])

    # ---- receipts: arrival, cancel, departure, reprint
    def truck_data(self, b):
        t = self.truck(self.factory(b), val(b, "truckNumber"))
        return ok("Success", transporter=t["transporterName"], truckNoLong=t["truckRegistrationNo"])

    def challan_print(self, c, ch):
        op = next((o["operatorName"] for o in c["operators"] if o["operatorCode"] == ch["operatorCode"]), "")
        dep = ch["departureDate"] or ""
        return {"truckNumber": ch["registration"], "truckShortNumber": ch["truckNumber"], "challanNo": str(ch["challanNo"]),
                "challanNumber": str(ch["challanNo"]), "truckArrivalDate": ch["arrivalDate"], "arrivalDate": ch["arrivalDate"],
                "departureDate": dep, "transportercode": ch["transporterCode"], "transporterCode": ch["transporterCode"],
                "transporterName": ch["transporterName"], "loaderCode": ch["loaderCode"], "loaderName": ch["loaderName"],
                "driverName": ch["driverName"], "gnBal": ch["balance"], "standingVehicle": ch["standing"],
                "grossCount": str(len(ch["tickets"])), "centreName": c["centreName"], "operatorName": op}

    def new_challan(self, f, c, t, number, arrival, driver, operator):
        ch = {"factoryID": f["factoryID"], "centreCode": c["centreCode"], "challanNo": int(number),
              "truckNumber": t["truckNumber"] if t else "", "registration": t["truckRegistrationNo"] if t else "",
              "arrivalDate": arrival, "departureDate": None, "driverName": driver, "operatorCode": operator,
              "balance": "", "standing": "", "cancelled": False, "tickets": []}
        for k in ("transporterCode", "transporterName", "loaderCode", "loaderName"):
            ch[k] = t[k] if t else ""
        self.challans.append(ch)
        return ch

    def arrival(self, b):
        f, c = self.ctx(b)
        op, t = self.operator(c, val(b, "operatorCode")), self.truck(f, val(b, "truckNumber"))
        if t["centreCode"] != c["centreCode"]:
            refuse("Truck Not Allotted To This Centre")
        if t["truckLock"] == "1":
            refuse("Truck Is Locked")
        if self.open_challan(t):
            refuse("Arrival Already Done")
        ch = self.new_challan(f, c, t, self.next_no(c, "lastChallanNo"), datetime.now().strftime(DT),
                              val(b, "driverName"), op["operatorCode"])
        return ok("Arrival Saved", truckNumber=t["truckRegistrationNo"], arrivalDate=ch["arrivalDate"],
                  transporterCode=t["transporterCode"], transporterName=t["transporterName"], loaderCode=t["loaderCode"],
                  loaderName=t["loaderName"], challanNumber=str(ch["challanNo"]), centreLastNumber=c["lastChallanNo"])

    def open_at(self, c, t, departed_message):
        ch = self.open_challan(t)
        if not ch:
            refuse(departed_message if self.challans_of(t) else "Arrival Not Done")
        if ch["centreCode"] != c["centreCode"]:
            refuse("Truck Arrived At Centre " + ch["centreCode"])
        return ch

    def cancel_arrival(self, b):
        f, c = self.ctx(b)
        t = self.truck(f, val(b, "truckNumber"))
        ch = self.open_at(c, t, "Can Not Cancel Arrival Departure Done Already")
        if ch["tickets"]:
            refuse("Can Not Cancel Arrival Gross Done Already")
        ch["cancelled"] = True
        return ok("Arrival Canceled", truckNumber=t["truckRegistrationNo"], challanNumber=str(ch["challanNo"]))

    def departure(self, b):
        f, c = self.ctx(b)
        op, t = self.operator(c, val(b, "operatorCode")), self.truck(f, val(b, "truckNumber"))
        ch = self.open_at(c, t, "Departure Already Done")
        ch.update(departureDate=datetime.now().strftime(DT), balance=jfmt(float(val(b, "balanceWeight") or 0)),
                  standing=val(b, "standingVehicles"), operatorCode=op["operatorCode"])
        return ok("Departure Saved", **self.challan_print(c, ch))

    def reprint_challan(self, b):
        f, c = self.ctx(b)
        t = self.truck(f, val(b, "truckNumber"))
        if c["receiptReprintAllowed"] == "0":
            refuse("Reprint Not Allowed")
        ch = next((ch for ch in reversed(self.challans_of(t)) if ch["departureDate"]), None)
        if not ch or ch["centreCode"] != c["centreCode"]:
            refuse("Departure Not Done Yet")
        return ok("Challan Reprinted", **self.challan_print(c, ch))

    # ---- weighing: gross, tare, cancel gross, reprint tare
    def names(self, g):
        keys = ("villageCode", "villageName", "growerCode", "growerName", "growerFather", "uniqueGrowerCode")
        return {k: g[k] for k in keys} if g else dict.fromkeys(keys, "0") | {"villageName": "", "growerName": "",
                                                                             "growerFather": "", "uniqueGrowerCode": ""}

    def gross_data(self, b):
        f, c = self.ctx(b)
        t = self.ticket(f, c, val(b, "supplyTicketNo"))
        g = self.grower_of(t)
        if val(b, "validateCheck") == "1":   # the gross screens: the ticket must be open for gross
            if t["gross"]:
                refuse("Gross Already Done")
            if val(b, "growerCode") or val(b, "villageCode"):
                g = self.gross_grower(c, t, b)
        n = self.names(g)
        return ok("Success", villageCode=n["villageCode"], villageName=n["villageName"], growerCode=n["growerCode"],
                  growerName=n["growerName"], growerFather=n["growerFather"])

    def gross(self, b):
        f, c = self.ctx(b)
        op = self.operator(c, val(b, "operatorCode"))
        if c["stopWeighment"] == "1":
            refuse("Weighment Is Stopped")
        t = self.ticket(f, c, val(b, "supplyTicketNo"))
        if t["gross"]:
            refuse("Gross Already Done")
        g = self.gross_grower(c, t, b)
        v = self.varieties.get(val(b, "varietyCode")) or refuse("Invalid Variety")
        if v["varietyCode"] != t["varietyCode"]:   # another variety: the variety control of the booked group decides
            row = self.control.get(self.varieties[t["varietyCode"]]["varietyGroupID"], {})
            if row.get({"1": "earlyAllowed", "0": "generalAllowed"}.get(v["varietyGroupID"], "rejectedAllowed")) != "1":
                refuse("Invalid Variety")
        crop = self.crops.get(val(b, "cropType")) or refuse("Invalid Crop Type")
        mode = self.modes[t["modeCode"]]
        if mode["disallowedAtCentre"] == "1":
            refuse("Mode " + mode["modeName"] + " Not Allowed At Centre")
        truck, ch = None, None
        if c["allowZeroTruck"] != "1":
            truck = self.truck(f, val(b, "truckNumber"))
            ch = self.open_at(c, truck, "Departure Done Already")
            valid = datetime.strptime(t["expectedSupplyDate"], DT) + timedelta(days=int(c["validDays"]))
            if valid < datetime.now():
                refuse("Purchy Date Has Been Passed")
        weight = float(b.get("grossWeight") or 0)
        if weight < float(mode["minimumGrossCentre"]):
            refuse("Allowed Minimum Weight is " + mode["minimumGrossCentre"])
        if weight > float(mode["maximumGrossCentre"]):
            refuse("Allowed Maximum Weight is " + mode["maximumGrossCentre"])
        t["gross"] = {"slip": self.next_no(c, "lastGrossSlipNumber"), "date": datetime.now().strftime(DT),
                      "weight": weight, "centreCode": c["centreCode"], "operatorCode": op["operatorCode"],
                      "varietyCode": v["varietyCode"], "cropTypeID": crop["cropTypeID"], "badCane": val(b, "badCaneFlag") or "0",
                      "badCaneReasonID": val(b, "BadCaneReasonID"), "sms": val(b, "smsFlag") or "0",
                      "online": val(b, "grossWeighBridgeOnline"), "challanNo": str(ch["challanNo"]) if ch else "-1",
                      "truckNumber": truck["truckNumber"] if truck else "0",
                      "villageCode": g["villageCode"], "growerCode": g["growerCode"]}
        if ch:
            ch["tickets"].append(t["supplyTicketNo"])
        return ok("Gross Saved", supplyDate=t["expectedSupplyDate"], villageCode=g["villageCode"], growerCode=g["growerCode"],
                  villageName=g["villageName"], growerName=g["growerName"], growerFatherName=g["growerFather"],
                  actualVarietyCode=v["varietyCode"], actualVarietyName=v["varietyName"],
                  varietyGroupName=self.group_name(v["varietyCode"], crop["cropTypeID"]), modeCode=mode["modeCode"],
                  modeName=mode["modeName"], grossWeight=jfmt(weight), grossSlipNumber=t["gross"]["slip"],
                  grossDate=t["gross"]["date"], uniqueCode=g["uniqueGrowerCode"], supplyTicketNo=t["supplyTicketNo"])

    def gross_weight(self, b):
        f = self.factory(b)
        t = self.ticket(f, None, val(b, "supplyTicketNo"))
        if not t["gross"]:
            refuse("Gross not done.")
        if t["tare"]:
            refuse("Tare Already Done !! Reprint Purchy")
        return ok("Success", grossWeight=jfmt(t["gross"]["weight"]))

    def weighed_here(self, c, t):
        if not t["gross"]:
            refuse("Gross not done.")
        if t["gross"]["centreCode"] != c["centreCode"]:
            refuse("Gross Done At Centre " + t["gross"]["centreCode"])

    def tare(self, b):
        f, c = self.ctx(b)
        op = self.operator(c, val(b, "operatorCode"))
        if c["stopWeighment"] == "1":
            refuse("Weighment Is Stopped")
        t = self.ticket(f, c, val(b, "supplyTicketNo"))
        self.weighed_here(c, t)
        if t["tare"]:
            refuse("Tare Already Done !! Reprint Purchy")
        self.match_grower(self.grower_of(t), b)
        tare, gross, mode = float(b.get("tareWeight") or 0), t["gross"]["weight"], self.modes[t["modeCode"]]
        # TareFragment.procedureForNetWeightCheck
        if tare > gross:
            refuse("Invalid Weight!!Tare Can Not Be Greater Than Gross.")
        if tare < float(mode["minimumGrossCentre"]):
            refuse("Invalid Weight!!Tare Can Not Be Lesser Than Minimum Weight.")
        if tare > float(mode["maximumGrossCentre"]):
            refuse("Invalid Weight!!Tare Can Not Be Greater Than Maximum Weight.")
        if gross - tare > float(mode["maximumNetWeightCentre"]):
            refuse("Invalid Weight!!NetWeight Can Not Be Greater Than Center Max Net Weight.")
        # TareFragment.procedureForTareInsertion
        gross_and_tare = gross - tare
        joona = 0.01 * gross_and_tare
        net = gross_and_tare - joona
        group = self.varieties[t["gross"]["varietyCode"]]["varietyGroupID"]
        rate = f["earlyRate"] if group == "1" else f["generalRate"] if group == "0" else f["rejectedRate"]
        t["tare"] = {"slip": self.next_no(c, "lastTareSlipNumber"), "date": datetime.now().strftime(DT), "weight": tare,
                     "joona": jfmt(joona), "net": jfmt(net), "rate": rate, "amount": jfmt(float(rate) * net),
                     "first": jfmt(float(f["firstInstallRate"]) * net), "second": jfmt(float(f["secondInstallRate"]) * net),
                     "centreCode": c["centreCode"], "operatorCode": op["operatorCode"], "online": val(b, "tareWeighBridgeOnline")}
        return ok("Tare Saved", **self.tare_reply(f, c, t))

    def tare_reply(self, f, c, t):
        gr, ta, g = t["gross"], t["tare"], self.grower_of(t)
        v, mode = self.varieties[gr["varietyCode"]], self.modes[t["modeCode"]]
        truck = self.find_truck(f["factoryID"], gr["truckNumber"])
        op = next((o["operatorName"] for o in c["operators"] if o["operatorCode"] == ta["operatorCode"]), "")
        out = {"centreCode": c["centreCode"], "villageCode": g["villageCode"], "growerCode": g["growerCode"],
               "operatorName": op, "centreName": c["centreName"], "seasonName": f["seasonName"],
               "villageName": g["villageName"], "growerName": g["growerName"], "growerFatherName": g["growerFather"],
               "actualVarietyCode": v["varietyCode"], "actualVarietyName": v["varietyName"],
               "varietyGroupName": self.group_name(v["varietyCode"], gr["cropTypeID"]), "modeCode": mode["modeCode"],
               "modeName": mode["modeName"], "tareSlipNumber": ta["slip"], "joonaWeight": ta["joona"], "netWeight": ta["net"],
               "amount": ta["amount"], "grossWeight": jfmt(gr["weight"]), "tareWeight": jfmt(ta["weight"]),
               "isBad": gr["badCane"], "firstInstallAmount": ta["first"], "secondInstallAmount": ta["second"],
               "uniqueCode": g["uniqueGrowerCode"], "smsFlag": gr["sms"], "societyLocation": c["societyLocation"],
               "purchyRate": ta["rate"], "printAmount": f["printAmount"], "firstInstallRate": f["firstInstallRate"],
               "secondInstallRate": f["secondInstallRate"], "supplyTicketNo": t["supplyTicketNo"],
               "disallowReprint": c["disallowReprint"], "gsm": c["copyCode"], "tareDate": ta["date"],
               "accountNumber": g["accountNumber"], "bankName": g["bankName"],
               "chalanNumber": gr["challanNo"] if gr["challanNo"] != "-1" else "",
               "truckShortNumber": truck["truckNumber"] if truck else "",
               "registrationNumber": truck["truckRegistrationNo"] if truck else ""}
        out.update({k: f[k] for k in ("fixedString1", "fixedString2", "fixedString3", "fixedString4", "fixedString5")})
        return out

    def cancel_gross(self, b):
        f, c = self.ctx(b)
        t = self.ticket(f, c, val(b, "supplyTicketNo"))
        self.weighed_here(c, t)
        if t["tare"]:
            refuse("Tare Already Done, Gross Can Not Be Cancelled")
        if val(b, "growerCode"):
            self.match_grower(self.grower_of(t), b)
        gr, g = t["gross"], self.grower_of(t)
        for ch in self.challans:
            if ch["factoryID"] == f["factoryID"] and str(ch["challanNo"]) == gr["challanNo"] and t["supplyTicketNo"] in ch["tickets"]:
                ch["tickets"].remove(t["supplyTicketNo"])
        t["gross"] = None
        return ok("Gross Cancelled", supplyTicketNo=t["supplyTicketNo"], grossSlipNumber=gr["slip"],
                  grossWeight=jfmt(gr["weight"]), truckNumber=gr["truckNumber"], villageCode=g["villageCode"],
                  growerCode=g["growerCode"], growerName=g["growerName"])

    def reprint_tare(self, b):
        f, c = self.ctx(b)
        t = self.ticket(f, c, val(b, "supplyTicketNo"))
        if not t["tare"]:
            refuse("Tare Not Done")
        if c["purchaseReprintAllowed"] == "0" or c["disallowReprint"] == "1":
            refuse("Reprint Not Allowed")
        if val(b, "growerCode"):
            self.match_grower(self.grower_of(t), b)
        return ok("Purchy Reprinted", **self.tare_reply(f, self.centres[(f["factoryID"], t["tare"]["centreCode"])], t))

    # ---- day begin / day end
    def purchy_row(self, f, t):
        g, gr, ta, mode = self.grower_of(t), t["gross"] or {}, t["tare"] or {}, self.modes[t["modeCode"]]
        n, truck = self.names(g), self.find_truck(f["factoryID"], gr.get("truckNumber", ""))
        return {"supplyTicketNo": t["supplyTicketNo"], "expectedSupplyDate": t["expectedSupplyDate"],
                "centreCode": t["centreCode"], "cropTypeID": gr.get("cropTypeID", t["cropTypeID"]),
                "varietyCode": gr.get("varietyCode", t["varietyCode"]), "growerCode": n["growerCode"],
                "uniqueCode": n["uniqueGrowerCode"], "growerName": n["growerName"], "growerFatherName": n["growerFather"],
                "villageCode": n["villageCode"], "villageName": n["villageName"], "modeCode": mode["modeCode"],
                "modeName": mode["modeName"], "grossSlipNumber": gr.get("slip", ""), "grossDate": gr.get("date", ""),
                "grossWeight": jfmt(gr["weight"]) if gr else "", "grossWeighBridgeOnline": gr.get("online", ""),
                "tareSlipNumber": ta.get("slip", ""), "tareDate": ta.get("date", ""),
                "tareWeight": jfmt(ta["weight"]) if ta else "", "netWeight": ta.get("net", ""), "joonaWeight": ta.get("joona", ""),
                "purchyRate": ta.get("rate", ""), "purchyAmount": ta.get("amount", ""), "secondInstallRate": f["secondInstallRate"],
                "smsFlag": gr.get("sms", "0"), "isBad": gr.get("badCane", "0"), "disallowedAtCentre": mode["disallowedAtCentre"],
                "minimumGrossCentre": mode["minimumGrossCentre"], "maximumGrossCentre": mode["maximumGrossCentre"],
                "maximumNetWeightCentre": mode["maximumNetWeightCentre"], "chalanNumber": gr.get("challanNo", ""),
                "truckNumber": truck["truckRegistrationNo"] if truck else "", "societyID": t["societyID"],
                "societyName": self.societies.get(t["societyID"], "")}

    def challan_row(self, f, ch):
        stats = {}
        for no in ch["tickets"]:
            gr = self.tickets[(f["factoryID"], no)]["gross"]
            key = GROUPS.get(self.varieties[gr["varietyCode"]]["varietyGroupID"], "REJECTED").lower()
            stats.setdefault(key, []).append(gr["weight"])
        avg = lambda k: jfmt(sum(stats[k]) / len(stats[k])) if k in stats else "0"
        return {"truckNumber": ch["registration"], "arrivalDate": ch["arrivalDate"], "transporatorCode": ch["transporterCode"],
                "loaderCode": ch["loaderCode"], "transporatorName": ch["transporterName"], "loaderName": ch["loaderName"],
                "chalanNumber": str(ch["challanNo"]), "centreCode": ch["centreCode"], "earlyAverageWeight": avg("early"),
                "earlyCount": str(len(stats.get("early", []))), "generalAverageWeight": avg("general"),
                "generalCount": str(len(stats.get("general", []))), "generalBalance": ch["balance"] or "0",
                "rejectedAverageWeight": avg("rejected"), "rejectedCount": str(len(stats.get("rejected", []))),
                "standingVehicle": ch["standing"], "departureDate": ch["departureDate"], "driverName": ch["driverName"]}

    def day_begin(self, b):
        f, c = self.ctx(b)
        fid, code, today = f["factoryID"], c["centreCode"], datetime.now().date()
        # The offline app takes lastGrossSlipNumber as the next slip to give and adds one to the other two.
        parameter = {"centreAdminPassword": c["adminPassword"], "centreName": c["centreName"],
                     "stopWeighment": c["stopWeighment"], "c_WMNT_START_HOUR": c["weighStartHour"],
                     "c_WMNT_END_HOUR": c["weighEndHour"], "centreFreeDate": c["freeDate"],
                     "tareSlipPrintAmount": f["printAmount"], "secondInstallRate": f["secondInstallRate"],
                     "seasonName": f["seasonName"], "allowedCentres": c["allowedCentres"], "allowZeroTruck": c["allowZeroTruck"],
                     "disallowReprint": c["disallowReprint"], "validDays": c["validDays"],
                     "societyLocation": c["societyLocation"], "earlyRate": f["earlyRate"], "generalRate": f["generalRate"],
                     "rejectedRate": f["rejectedRate"], "centreCode": code, "lastChallanNo": c["lastChallanNo"],
                     "lastGrossSlipNumber": str(int(c["lastGrossSlipNumber"]) + 1), "lastTareSlipNumber": c["lastTareSlipNumber"]}
        parameter.update({k: f[k] for k in ("fixedString1", "fixedString2", "fixedString3", "fixedString4", "fixedString5")})
        truck_keys = ["truckNumber", "truckLock", "minimumGrossCount", "truckRegistrationNo", "transporterName",
                      "transporterCode", "loaderCode", "loaderName"]
        mode_keys = ["disallowedAtCentre", "minimumGrossCentre", "maximumGrossCentre", "maximumNetWeightCentre"]
        growers = [dict({k: g[k] for k in ("growerCode", "growerName", "growerFather", "villageCode", "villageName",
                                            "uniqueGrowerCode", "societyID", "societyName")},
                        BankCode=g["bankCode"], BankName=g["bankName"], AccountNumber=g["accountNumber"])
                   for g in self.growers.values() if g["factoryID"] == fid]
        return ok("Day Begin Successful",
                  parameterData=[parameter],
                  operatorsData=[{"operatorCode": o["operatorCode"], "operatorName": o["operatorName"],
                                  "operatorPass": o["password"]} for o in c["operators"]],
                  truckData=[{k: t[k] for k in truck_keys} for t in self.trucks if (t["factoryID"], t["centreCode"]) == (fid, code)],
                  modeData=[{k: m[k] for k in mode_keys} for m in self.modes.values()],
                  varietyControlData=sorted(self.control.values(), key=lambda v: int(v["varietyControlCode"])),
                  varietyData=list(self.varieties.values()),
                  chalanData=[self.challan_row(f, ch) for ch in sorted(self.challans, key=lambda ch: ch["challanNo"])
                              if (ch["factoryID"], ch["centreCode"]) == (fid, code) and not ch["cancelled"]
                              and (not ch["departureDate"] or day_of(ch["arrivalDate"]) == today)],
                  purchiData=[self.purchy_row(f, t) for t in self.tickets.values()
                              if (t["factoryID"], t["centreCode"]) == (fid, code)],
                  growerData=growers)

    def day_end(self, b):
        f = self.factory(b)
        fid, dev = f["factoryID"], self.devices.get(android(b), {})
        chalans, purchies = b.get("chalanData") or [], b.get("purchyData") or []
        if int(b.get("totalChalanCount", len(chalans))) != len(chalans) or \
                int(b.get("totalPurchyCount", len(purchies))) != len(purchies):
            refuse("Count Mismatch")
        operator, n_challan, n_purchy = val(b, "operatorCode"), 0, 0
        for row in chalans:
            c = self.centres.get((fid, val(row, "centreCode") or dev.get("centreCode", "")))
            if not c or not val(row, "chalanNumber").isdigit():
                continue
            no, dep = int(val(row, "chalanNumber")), val(row, "departureDate") or None
            ch = next((x for x in self.challans if (x["factoryID"], x["centreCode"], x["challanNo"]) == (fid, c["centreCode"], no)), None)
            if not ch:
                t = self.find_truck(fid, val(row, "truckNumber"))
                ch = self.new_challan(f, c, t, no, val(row, "arrivalDate"), val(row, "driverName"), operator)
                ch.update(transporterCode=val(row, "transporatorCode"), transporterName=val(row, "transporatorName"),
                          loaderCode=val(row, "loaderCode"), loaderName=val(row, "loaderName"))
            if dep and not ch["departureDate"]:
                ch.update(departureDate=dep, balance=val(row, "generalBalance"), standing=val(row, "standingVehicle"))
            self.raise_no(c, "lastChallanNo", no)
            n_challan += 1
        for row in purchies:
            t = self.tickets.get((fid, val(row, "supplyTicketNo")))
            slip = val(row, "grossSlipNumber")
            if not t or slip in ("", "0") or (t["gross"] and t["gross"]["slip"] != slip):
                continue
            ch = next((x for x in self.challans if x["factoryID"] == fid and str(x["challanNo"]) == val(row, "chalanNumber")), None)
            c = self.centres.get((fid, ch["centreCode"] if ch else dev.get("centreCode") or val(row, "centreCode"))) \
                or self.centres[(fid, t["centreCode"])]
            truck = self.find_truck(fid, val(row, "truckNumber"))
            if not t["gross"]:
                t["gross"] = {"slip": slip, "date": val(row, "grossDate"), "weight": float(val(row, "grossWeight") or 0),
                              "centreCode": c["centreCode"], "operatorCode": operator, "varietyCode": val(row, "varietyCode"),
                              "cropTypeID": val(row, "cropTypeID"), "badCane": val(row, "isBad") or "0", "badCaneReasonID": "",
                              "sms": val(row, "smsFlag") or "0", "online": val(row, "grossWeighBridgeOnline"),
                              "challanNo": val(row, "chalanNumber"), "truckNumber": truck["truckNumber"] if truck else "0",
                              "villageCode": val(row, "villageCode"), "growerCode": val(row, "growerCode")}
                if ch and t["supplyTicketNo"] not in ch["tickets"]:
                    ch["tickets"].append(t["supplyTicketNo"])
                self.raise_no(c, "lastGrossSlipNumber", slip)
            tare_slip = val(row, "tareSlipNumber")
            if tare_slip not in ("", "0") and not t["tare"]:
                net, group = float(val(row, "netWeight") or 0), self.varieties.get(t["gross"]["varietyCode"], {}).get("varietyGroupID")
                rate = val(row, "purchyRate")
                rate = rate if rate not in ("", "0") else f["earlyRate"] if group == "1" else f["generalRate"] if group == "0" else f["rejectedRate"]
                t["tare"] = {"slip": tare_slip, "date": val(row, "tareDate"), "weight": float(val(row, "tareWeight") or 0),
                             "joona": val(row, "joonaWeight"), "net": jfmt(net), "rate": rate, "amount": val(row, "purchyAmount"),
                             "first": jfmt(float(f["firstInstallRate"]) * net), "second": jfmt(float(f["secondInstallRate"]) * net),
                             "centreCode": c["centreCode"], "operatorCode": operator, "online": "0"}
                self.raise_no(c, "lastTareSlipNumber", tare_slip)
                n_purchy += 1
        return ok("Day End Successful. Challan inserted: %d, Mill purchy inserted: %d" % (n_challan, n_purchy),
                  noOfChallanInserted=str(n_challan), noOfMillPurchyInserted=str(n_purchy))

    # ---- reports and lookups
    def report_day(self, b, key, required=True):
        if not val(b, key) and not required:
            return None
        return day_of(val(b, key)) or refuse("Invalid Date")

    def data_of_the_day(self, b):
        f, c = self.ctx(b)
        day = self.report_day(b, "reportDate")
        mine = [ch for ch in self.challans if (ch["factoryID"], ch["centreCode"]) == (f["factoryID"], c["centreCode"])
                and not ch["cancelled"]]
        return ok("Success", totalArrival=str(sum(day_of(ch["arrivalDate"]) == day for ch in mine)),
                  totalDeparture=str(sum(day_of(ch["departureDate"]) == day for ch in mine)),
                  totalGross=str(len(self.weighed(c, "gross", day))), totalTare=str(len(self.weighed(c, "tare", day))))

    def centre_summary(self, b):
        f, c = self.ctx(b)
        rows = {}
        for t in self.weighed(c, "tare", self.report_day(b, "centreSummaryDate")):
            v = self.varieties[t["gross"]["varietyCode"]]
            row = rows.setdefault(v["varietyCode"], {"varietyCode": v["varietyCode"], "varietyName": v["varietyName"], "n": 0, "w": 0.0})
            row["n"], row["w"] = row["n"] + 1, row["w"] + float(t["tare"]["net"])
        return listing([{"varietyCode": r["varietyCode"], "varietyName": r["varietyName"], "tareSlipFound": str(r["n"]),
                         "netWeight": jfmt(r["w"])} for r in rows.values()])

    def post_centre_summary(self, b):
        f, c = self.ctx(b)
        day = self.report_day(b, "CentreSummaryDate")
        tares = self.weighed(c, "tare", day)
        self.summaries = [s for s in self.summaries if (s["centre"], s["date"]) != ((f["factoryID"], c["centreCode"]), day)]
        self.summaries.append({"centre": (f["factoryID"], c["centreCode"]), "date": day, "balanceWeight": val(b, "balanceWeight"),
                               "truckDispatch": val(b, "truckDispatch"), "androidID": android(b)})
        return ok("Centre Summary Saved", totalCount=str(len(tares)),
                  totalWeight=jfmt(sum(float(t["tare"]["net"]) for t in tares)))

    def gross_list(self, b):
        f, c = self.ctx(b)
        rows = []
        for t in sorted(self.weighed(c, "gross"), key=lambda t: int(t["gross"]["slip"])):
            if not t["tare"]:
                n = self.names(self.grower_of(t))
                rows.append({"grossSlipNumber": t["gross"]["slip"], "supplyTicketNo": t["supplyTicketNo"],
                             "villageCode": n["villageCode"], "growerCode": n["growerCode"], "growerName": n["growerName"],
                             "grossWeight": jfmt(t["gross"]["weight"]), "truckNumber": t["gross"]["truckNumber"]})
        return listing(rows)

    def centre_challans(self, f, c):
        return [ch for ch in sorted(self.challans, key=lambda ch: ch["challanNo"])
                if (ch["factoryID"], ch["centreCode"]) == (f["factoryID"], c["centreCode"]) and not ch["cancelled"]]

    def pending_departure_list(self, b):
        f, c = self.ctx(b)
        return listing([{"truckNo": ch["truckNumber"], "chalanNumber": str(ch["challanNo"]), "arrivalDate": ch["arrivalDate"],
                         "grossCount": str(len(ch["tickets"]))} for ch in self.centre_challans(f, c) if not ch["departureDate"]])

    def challan_list(self, b):
        f, c = self.ctx(b)
        day = self.report_day(b, "chalanDate", required=False)
        return listing([{"truckNo": ch["truckNumber"], "arrivalTime": ch["arrivalDate"], "departureTime": ch["departureDate"] or "",
                         "chalanNumber": str(ch["challanNo"])} for ch in self.centre_challans(f, c)
                        if day is None or day_of(ch["arrivalDate"]) == day])

    def tare_slip_list(self, b):
        f, c = self.ctx(b)
        rows = []
        for t in sorted(self.weighed(c, "tare", self.report_day(b, "tareDate", required=False)),
                        key=lambda t: int(t["tare"]["slip"])):
            n = self.names(self.grower_of(t))
            rows.append({"tareSlipNumber": t["tare"]["slip"], "supplyTicketNo": t["supplyTicketNo"],
                         "villageCode": n["villageCode"], "growerCode": n["growerCode"], "growerName": n["growerName"],
                         "netWeight": t["tare"]["net"]})
        return listing(rows)

    def pending_tickets(self, fid, g):
        return [t for t in self.tickets.values() if t["factoryID"] == fid and not t["tare"]
                and (t["villageCode"], t["growerCode"]) == (g["villageCode"], g["growerCode"])]

    def village_list(self, b):
        fid, text = self.factory(b)["factoryID"], val(b, "villageName").lower()
        return listing([{"villageCode": v["villageCode"], "villageName": v["villageName"],
                         "growerCount": str(sum(1 for g in self.growers.values() if (g["factoryID"], g["villageCode"]) == (fid, v["villageCode"])))}
                        for v in self.villages.values() if v["factoryID"] == fid and text in v["villageName"].lower()])

    def grower_list(self, b):
        fid = self.factory(b)["factoryID"]
        name, father = val(b, "growerName").lower(), val(b, "growerFatherName").lower()
        return listing([{"growerCode": g["growerCode"], "growerName": g["growerName"],
                         "ticketCount": str(len(self.pending_tickets(fid, g)))} for g in self.growers.values()
                        if (g["factoryID"], g["villageCode"]) == (fid, val(b, "villageCode"))
                        and name in g["growerName"].lower() and father in g["growerFather"].lower()])

    def ticket_list(self, b):
        fid = self.factory(b)["factoryID"]
        part, key = val(b, "partialUGC"), (val(b, "villageCode"), val(b, "growerCode"))
        growers = [g for g in self.growers.values() if g["factoryID"] == fid
                   and ((part and part in g["uniqueGrowerCode"]) or (not part and (g["villageCode"], g["growerCode"]) == key))]
        return listing([{"ticketNumber": t["supplyTicketNo"], "ticketDate": t["expectedSupplyDate"][:10]}
                        for g in growers for t in self.pending_tickets(fid, g)])


# path (lower case) -> Store method; OPEN paths need no bearer token
ROUTES = {
    "api/listfactory": "list_factory", "api/getfactoryconfig": "factory_config", "api/getrefreshconfig": "factory_config",
    "api/checkapplicationuser": "check_application_user", "api/authenticate/login": "login",
    "api/getcentrepurchaselogincredential": "login_credential", "api/getweighmentadminparameter": "admin_parameter",
    "api/gettrucklist": "truck_list", "api/getweighmentparameters": "weighment_parameters",
    "api/postupdatedevicetype": "device_type", "api/getbadcanereasonslist": "bad_cane_reasons",
    "api/getcentrepurchasevarietylist": "variety_list", "api/getcentrepurchasecroptypelist": "crop_type_list",
    "api/gettruckdata": "truck_data", "api/postcentrearrival": "arrival", "api/postcancelcentrearrival": "cancel_arrival",
    "api/posttruckdeparture": "departure", "api/getreprintchallan": "reprint_challan",
    "api/getcentregrossdata": "gross_data", "api/postcentregross": "gross", "api/getgrossweight": "gross_weight",
    "api/postcentretare": "tare", "api/postcancelcentregross": "cancel_gross", "api/getreprintcentretare": "reprint_tare",
    "api/getdaybigin": "day_begin", "api/postdayend": "day_end", "api/getdataoftheday": "data_of_the_day",
    "api/getcentresummary": "centre_summary", "api/postcentresummary": "post_centre_summary",
    "api/getgrosslist": "gross_list", "api/getpendingdeparturelist": "pending_departure_list",
    "api/getchalanlist": "challan_list", "api/gettaresliplist": "tare_slip_list",
    "api/getcentrepurchasevillagelist": "village_list", "api/getcentrepurchasegrowerlist": "grower_list",
    "api/getticketnolist": "ticket_list",
}
OPEN = {"api/listfactory", "api/getfactoryconfig", "api/getrefreshconfig", "api/checkapplicationuser", "api/authenticate/login"}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None

    def send(self, status, body, kind="application/json; charset=utf-8"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        if "chunked" not in (self.headers.get("Transfer-Encoding") or "").lower():
            return self.rfile.read(int(self.headers.get("Content-Length") or 0))
        data = b""
        while True:
            size = int(self.rfile.readline().split(b";")[0], 16)
            data += self.rfile.read(size)
            self.rfile.readline()
            if not size:
                return data

    def do_POST(self):
        raw = self.body()
        path = urlparse(self.path).path
        upload = re.search(r"(?:^|/)upload/([^/]+)$", path, re.I)
        if upload:
            apk = self.store.apk(upload.group(1))
            return self.send(200, apk, "application/vnd.android.package-archive") if apk else \
                self.send(404, {"success": "false", "message": "File Not Found"})
        m = re.search(r"(?:^|/)(api/.+?)/?$", path, re.I)
        key = m.group(1).lower() if m else ""
        if key not in ROUTES:
            return self.send(404, {"success": "false", "message": "Not Found"})
        if key not in OPEN and not self.store.token_ok(self.headers.get("Authorization")):
            return self.send(401, {"success": "false", "message": "Unauthorized"})
        try:
            body = json.loads(raw or b"{}")
        except ValueError:
            return self.send(400, {"success": "false", "message": "Invalid JSON"})
        with self.store.lock:
            try:
                out = getattr(self.store, ROUTES[key])(body if isinstance(body, dict) else {})
            except Refused as e:
                out = {"success": "false", "message": str(e)}
            except (ValueError, TypeError) as e:
                out = {"success": "false", "message": "Invalid Value: %s" % e}
            except Exception:
                traceback.print_exc()
                return self.send(500, {"success": "false", "message": "Server Error"})
        self.send(200, out)

    do_GET = do_POST


class Server(ThreadingHTTPServer):
    daemon_threads, request_queue_size = True, 64


class TLSServer(Server):
    context = None

    def finish_request(self, request, client_address):
        try:   # the handshake runs in the request's own thread
            tls = self.context.wrap_socket(request, server_side=True)
        except (ssl.SSLError, OSError):
            return
        try:
            super().finish_request(tls, client_address)
        finally:
            tls.close()


def certificate(seed):
    """A self-signed certificate for every host the app names, made with openssl in a temp dir."""
    hosts = VENDOR_HOSTS + sorted({urlparse(f[k]).hostname for f in seed["factories"] for k in
                                   ("developmentURL", "stagingURL", "production1URL", "production2URL", "production3URL", "baseURL")})
    san = ",".join(["DNS:" + h for h in hosts + ["localhost"]] + ["IP:127.0.0.1"])
    tmp = tempfile.mkdtemp(prefix="stub-server-")
    try:
        cert, key = os.path.join(tmp, "cert.pem"), os.path.join(tmp, "key.pem")
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "365", "-keyout", key,
                        "-out", cert, "-subj", "/CN=" + hosts[-1], "-addext", "subjectAltName=" + san],
                       check=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(cert, key)
        return context
    finally:
        shutil.rmtree(tmp, ignore_errors=True)


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    p = argparse.ArgumentParser(description="Stand-in for the vendor's and the factory's servers.")
    p.add_argument("--seed", default=os.path.join(here, "seed.json"))
    p.add_argument("--bind", default="127.0.0.1")
    p.add_argument("--https-port", type=int, default=443)
    p.add_argument("--http-port", type=int, default=80)
    args = p.parse_args()
    with open(args.seed, encoding="utf-8") as fh:
        seed = json.load(fh)
    Handler.store = Store(seed)
    TLSServer.context = certificate(seed)
    servers = [TLSServer((args.bind, args.https_port), Handler), Server((args.bind, args.http_port), Handler)]
    for s in servers:
        threading.Thread(target=s.serve_forever, daemon=True).start()
    print("ready", flush=True)
    threading.Event().wait()


if __name__ == "__main__":
    try:
        main()
    except KeyboardInterrupt:
        sys.exit(0)
